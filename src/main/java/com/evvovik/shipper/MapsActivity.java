/*
 * Shows one shipment as a header, detail rows, a status timeline and an embedded
 * ShipmentMapFragment. The shipment comes from the intent as extraShipment, together with the
 * extraIsJobCompleted flag. The first status entry decides whether delete and pay are shown.
 * Delete sends a request whose handlers either return to the dashboard or show a toast, and pay
 * opens ActivityPayment with the same shipment. The map fragment reports distance back through
 * onDistanceCalculated, and onResume refreshes the shared API token.
 */
package com.evvovik.shipper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.ApiSession;
import android.support.v7.BackendApi;
import android.support.v7.DateUtils;
import android.support.v7.DistanceCallback;
import android.support.v7.NumberFormatter;
import android.support.v7.SessionManager;
import android.support.v7.Shipment;
import android.support.v7.ShipmentMapFragment;
import android.support.v7.ShipmentStatusEntry;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.evvovik.shipper.ui.activities.payment.ActivityPayment;
import com.evvovik.shipper.widgets.TypeFacedButton;
import com.evvovik.shipper.widgets.TypeFacedTextView;

import java.util.HashMap;

public class MapsActivity extends FragmentActivity implements DistanceCallback, View.OnClickListener
{
	/**
	 * The fragment's listener is a MapsActivityListener bound to this activity.
	 */
	ShipmentMapFragment mapFragment;
	
	/**
	 * Null until setupDetails runs; onDistanceCalculated rewrites its text after that.
	 */
	private TypeFacedTextView distanceText;
	
	private TypeFacedButton deleteButton;
	private TypeFacedButton payButton;
	
	private ScrollView mainScroll;
	
	/**
	 * Set once from extraIsJobCompleted; when true the map suppresses taps and the timeline
	 * collapses to a single "Job Completed" row.
	 */
	boolean jobCompleted;
	/**
	 * Set by setupDetails and true only when the shipment has no status entries.
	 */
	boolean waitingForPickup;
	
	/**
	 * This initial instance is replaced in onCreate before any view reads the shipment.
	 */
	private Shipment shipment = new Shipment();
	
	LayoutInflater layoutInflater;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);       
        
        setContentView(R.layout.activity_maps);
        
        // The extras must be read before setupHeader, setupDetails and newInstance below, since
        // all of them use these values.
        jobCompleted = getIntent().getBooleanExtra("extraIsJobCompleted", false);
        shipment = (Shipment) getIntent().getSerializableExtra("extraShipment");
        
        // The buttons must be found before setupDetails runs, because it sets their visibility
        // from the status.
        deleteButton = (TypeFacedButton) findViewById(R.id.btnDelete);
        payButton = (TypeFacedButton) findViewById(R.id.btnPay);
        
        deleteButton.setOnClickListener(this);
        payButton.setOnClickListener(this);
        
        //setup layout inflater
        layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        
        EvvovikShipperApplication.activityStack.push(this);
        
        setupHeader();
        
        setupDetails();
        
        mainScroll = (ScrollView) findViewById(R.id.mainScroll);
        
        mapFragment = ShipmentMapFragment.newInstance(shipment, true);
        
        mapFragment.setSuppressTap(jobCompleted);
        
        // The fragment is added under the tag FragmentMap, then given its listener, and finally
        // told to load the map with itself as the callback.
        getSupportFragmentManager().beginTransaction().replace(R.id.mapContainer, mapFragment, "FragmentMap").commit();
        
        mapFragment.setListener(new MapsActivityListener(this));
        
        mapFragment.getMapAsync(mapFragment);
    }
	
	/**
	 * Title reads "<getOriginLocationName()> to <getDestinationLocationName()>", the same two
	 * values shown first in the origin and destination rows.
	 */
	private void setupHeader()
	{
		View header = findViewById(R.id.header);
		
		ImageView btnBack = (ImageView) header.findViewById(R.id.btnBack);
		
		TypeFacedTextView txtPageHeaderLabel = (TypeFacedTextView) header.findViewById(R.id.txtPageHeaderLabel);
		
		txtPageHeaderLabel.setText
		(
			shipment.getOriginLocationName() + " to " + 
			shipment.getDestinationLocationName()
		);
		
		TypeFacedTextView btnExit = (TypeFacedTextView) header.findViewById(R.id.btnExit);
        
        // Back and exit both go to onClick, which opens the dashboard.
        btnBack.setOnClickListener(this);
        btnExit.setOnClickListener(this);
	}
	
	/**
	 * Fills every detail row from the shipment. Each row is a view holding txtName and txtValue
	 * children, so every lookup goes through that row view first.
	 */
	private void setupDetails()
	{
		View 				propItem;
		TypeFacedTextView 	propName;
		TypeFacedTextView 	propValue;
		
		propItem = findViewById(R.id.shipmentID);
		// The ID row keeps its label from the layout; only its value is set.
		propValue = (TypeFacedTextView) propItem.findViewById(R.id.txtValue);
		propValue.setText(shipment.getId());
		
		propItem = findViewById(R.id.referenceID);
		propName = (TypeFacedTextView) propItem.findViewById(R.id.txtName);
		propName.setText("Reference #");
		propValue = (TypeFacedTextView) propItem.findViewById(R.id.txtValue);
		if(shipment.getReferenceId() != null && !shipment.getReferenceId().equals(""))
		{
			propValue.setText(shipment.getReferenceId());
			
		}
		else{
			propValue.setText("NA");
		}
		
		//origin
		propItem = findViewById(R.id.originItem);
		propName = (TypeFacedTextView) propItem.findViewById(R.id.txtName);
		propName.setText(getResources().getString(R.string.route_origin_hint));
		propValue = (TypeFacedTextView) propItem.findViewById(R.id.txtValue);
		// The name and the address are stacked on two lines by the newline.
		propValue.setText(shipment.getOriginLocationName() + "\n" + shipment.getOriginAddress());
		
		//destination
		propItem = findViewById(R.id.destinationItem);
		propName = (TypeFacedTextView) propItem.findViewById(R.id.txtName);
		propName.setText(getResources().getString(R.string.route_destination_hint));
		propValue = (TypeFacedTextView) propItem.findViewById(R.id.txtValue);
		propValue.setText(shipment.getDestinationLocationName() + "\n" + shipment.getDestinationAddress());
		
		View propStatusItem = findViewById(R.id.shipmentStatus);
		LinearLayout statusContainer = (LinearLayout) propStatusItem.findViewById(R.id.statusContainer);
		
		// Only the first status entry decides which action buttons show: code 1 shows delete, and
		// pay only if getTruckerId() is non-empty; code 2 shows both; anything else hides both and
		// the separator.
		if(shipment.getStatuses().size() != 0)
		{
			int code = shipment.getStatuses().get(0).getStatus().getId();
			if( code == 1)
			{
				deleteButton.setVisibility(View.VISIBLE);
				
				if(shipment.getTruckerId() == null || shipment.getTruckerId().equals(""))
				{
					payButton.setVisibility(View.GONE);
				}
				else{
					payButton.setVisibility(View.VISIBLE);
				}
			}
			else if( code == 2)
			{
				deleteButton.setVisibility(View.VISIBLE);
				payButton.setVisibility(View.VISIBLE);
			}
			else
			{
				deleteButton.setVisibility(View.GONE);
				payButton.setVisibility(View.GONE);
				
				// separator2 is hidden only in this branch; in the other cases it keeps its layout
				// visibility.
				View separator = findViewById(R.id.separator2);
				separator.setVisibility(View.GONE);
			}
			
			View statusItem;
			View pipe;
			View bullet;
			TypeFacedTextView txtStatus;
			
			// Reset here; only the branch for an empty status list sets it to true.
			waitingForPickup = false;
			
			// Adds one inflated row per status, in list order. The pipe links a row to the next
			// one, so every row but the last shows it. For example, three statuses give pipe,
			// pipe, none, all with green bullets.
			for(int i = 0; i < shipment.getStatuses().size(); i++)
			{
				ShipmentStatusEntry statusEntry = shipment.getStatuses().get(i);
				// Inflated with a null parent and then added, so the root layout params in the row
				// XML are not applied.
				statusItem = layoutInflater.inflate(R.layout.item_shipment_status, null);
				pipe = statusItem.findViewById(R.id.shipmentStatusPipe); 
				bullet = statusItem.findViewById(R.id.shipmentStatusBadge);			
				txtStatus = (TypeFacedTextView) statusItem.findViewById(R.id.txtStatusTitle);
				
				txtStatus.setText(statusEntry.getStatus().getTitle());
				
				statusContainer.addView(statusItem);
				
				// A completed job stops after the first row and relabels it, so only one "Job
				// Completed" row shows, with no pipe or bullet.
				if(isJobCompleted())
				{
					pipe.setVisibility(View.GONE);
					bullet.setVisibility(View.GONE);
					
					txtStatus.setText("Job Completed");
					
					break;
				}
				
				// A single status is drawn orange with no pipe; a longer list is drawn all green.
				if(shipment.getStatuses().size() == 1)
				{
					pipe.setVisibility(View.GONE);
					bullet.setBackgroundResource(R.drawable.shipment_status_orange);
				}
				else
				{
					if(i != shipment.getStatuses().size() - 1)
					{
						pipe.setVisibility(View.VISIBLE);
					}
					else
					{
						pipe.setVisibility(View.GONE);
					}
					
					bullet.setBackgroundResource(R.drawable.shipment_status_green);
				}
				
			}
			
		}
		else
		{
			//show waiting for pickup status
			View statusItem;
			View pipe;
			View bullet;
			TypeFacedTextView txtStatus;
			
			// With no statuses, a single orange "Waiting for Pickup" row is added, and the buttons
			// keep their layout visibility because the status branch was skipped.
			statusItem = layoutInflater.inflate(R.layout.item_shipment_status, null);
			pipe = statusItem.findViewById(R.id.shipmentStatusPipe); 
			bullet = statusItem.findViewById(R.id.shipmentStatusBadge);			
			txtStatus = (TypeFacedTextView) statusItem.findViewById(R.id.txtStatusTitle);
			
			pipe.setVisibility(View.GONE);
			bullet.setBackgroundResource(R.drawable.shipment_status_orange);
			
			txtStatus.setText("Waiting for Pickup");
			
			waitingForPickup = true;
			
			statusContainer.addView(statusItem);
		}
		
		// Date and time are separate rows that use the same child ids, so each value is looked up
		// inside its own row view.
		propItem = findViewById(R.id.shipmentPickupDate);
		View propTimeItem = findViewById(R.id.shipmentPickupTime);
		TypeFacedTextView txtName = (TypeFacedTextView) propItem.findViewById(R.id.txtName);
		TypeFacedTextView txtValue = (TypeFacedTextView) propItem.findViewById(R.id.txtValue);
		txtName.setText(getResources().getString(R.string.lblPickupDate));
		
		TypeFacedTextView txtTimeName = (TypeFacedTextView) propTimeItem.findViewById(R.id.txtName);
		TypeFacedTextView txtTimeValue = (TypeFacedTextView) propTimeItem.findViewById(R.id.txtValue);
		txtTimeName.setText(getResources().getString(R.string.lblPickupTime));
		
		// getTruckerPickup() is formatted twice, once as a date and once as a time, with AM/PM
		// lowercased, e.g. "3:05PM" becomes "3:05pm".
		if(shipment.getTruckerPickup() != null && !shipment.getTruckerPickup().equals(""))
		{
			txtValue.setText(DateUtils.reformatUtcDate("MM/dd/yyyy", shipment.getTruckerPickup()));
			txtTimeValue.setText(DateUtils.reformatUtcDate("h:mmaaa", shipment.getTruckerPickup()).replace("AM", "am").replace("PM", "pm"));
		}
		else
		{
			txtValue.setText("....");		
			txtTimeValue.setText("....");
		}
		
		propItem = findViewById(R.id.shipmentDeliveryDate);
		propTimeItem = findViewById(R.id.shipmentDeliveryTime);
		txtName = (TypeFacedTextView) propItem.findViewById(R.id.txtName);
		txtValue = (TypeFacedTextView) propItem.findViewById(R.id.txtValue);
		txtName.setText(getResources().getString(R.string.lblDeliveryDate));
		
		txtTimeName = (TypeFacedTextView) propTimeItem.findViewById(R.id.txtName);
		txtTimeValue = (TypeFacedTextView) propTimeItem.findViewById(R.id.txtValue);
		txtTimeName.setText(getResources().getString(R.string.lblDeliveryTime));
		
		// Uses the same date and time split as pickup, applied to getTruckerDelivery().
		if(shipment.getTruckerDelivery() != null && !shipment.getTruckerDelivery().equals(""))
		{
			txtValue.setText(DateUtils.reformatUtcDate("MM/dd/yyyy", shipment.getTruckerDelivery()));
			txtTimeValue.setText(DateUtils.reformatUtcDate("h:mmaaa", shipment.getTruckerDelivery()).replace("AM", "am").replace("PM", "pm"));
		}
		else
		{
			txtValue.setText("....");
			txtTimeValue.setText("....");
		}
		
		propItem = findViewById(R.id.shipmentTruckType);
		txtName = (TypeFacedTextView) propItem.findViewById(R.id.txtName);
		txtValue = (TypeFacedTextView) propItem.findViewById(R.id.txtValue);
		txtName.setText(getResources().getString(R.string.lblTruckType));
		// Truck type, material type and weight are written without empty checks; among these later
		// rows only truck id falls back to "....".
		txtValue.setText(shipment.getTruckType().getTitle());
		
		propItem = findViewById(R.id.shipmentTruckId);
		txtName = (TypeFacedTextView) propItem.findViewById(R.id.txtName);
		txtValue = (TypeFacedTextView) propItem.findViewById(R.id.txtValue);
		txtName.setText(getResources().getString(R.string.lblTruckId));
		if(shipment.getTruckId() != null && !shipment.getTruckId().equals(""))
		{
			txtValue.setText(shipment.getTruckId());
		}
		else
		{
			txtValue.setText("....");
		}
		
		propItem = findViewById(R.id.shipmentMaterialType);
		txtName = (TypeFacedTextView) propItem.findViewById(R.id.txtName);
		txtValue = (TypeFacedTextView) propItem.findViewById(R.id.txtValue);
		txtName.setText(getResources().getString(R.string.lblMaterialType));
		txtValue.setText(shipment.getLoadMaterialType());
		
		propItem = findViewById(R.id.shipmentWeight);
		txtName = (TypeFacedTextView) propItem.findViewById(R.id.txtName);
		txtValue = (TypeFacedTextView) propItem.findViewById(R.id.txtValue);
		txtName.setText(getResources().getString(R.string.lblWeight));
		// Weight is formatted with NumberFormatter, the same formatter that onDistanceCalculated
		// uses for miles.
		txtValue.setText(NumberFormatter.formatNumber(shipment.getWeight()));
		
		View distanceLayout = findViewById(R.id.distanceLayout);
		distanceText = (TypeFacedTextView) distanceLayout.findViewById(R.id.txtDistance);
		// Starts at "0.00 miles" until the map reports a distance through
		// onDistanceCalculated(float).
		distanceText.setText(getResources().getString(R.string.txtDistanceCovered) + " " + String.format("%.2f", 0f) + " miles");
	}
	
	@Override
	protected void onResume()
	{
		// Copies the session's user token into the shared ApiSession.token before resuming, the same
		// step BaseActivity does, because this class does not extend it.
		if(SessionManager.getInstance() != null)
		{
			ApiSession.token = SessionManager.getInstance().getUserToken(); 
		}
		
        super.onResume();
	}

	@Override
	public void onDistanceCalculated(float miles) 
	{
		// Skips the update while distanceText is still null.
		if(distanceText != null)
		{
			// Later values use NumberFormatter.formatNumber, not the %.2f format of the initial
			// text.
			distanceText.setText(getResources().getString(R.string.txtDistanceCovered) + " " + NumberFormatter.formatNumber(miles) + " miles");
		}
	}

	@Override
	public void onClick(View v) 
	{
		// Back and exit share one case, and any other id does nothing.
		switch (v.getId()) 
		{
			case R.id.btnDelete:
				deleteShipment();
				break;
				
			case R.id.btnPay:
				openPayment();
				break;
				
			case R.id.btnBack:
			case R.id.btnExit:
				EvvovikShipperApplication.openActivity(ActivityDashboard.class);
				break;
				
			default:
				break;
		}
		
		
	}
	
	private void deleteShipment()
	{
		HashMap<String, String> params = new HashMap<String, String>();
		// The request carries only shipment_id. Both handlers get this activity so they can show
		// toasts and navigate.
		params.put("shipment_id", shipment.getId());
		
		BackendApi.getInstance(this).deleteShipment(params,
			new ShipmentDeleteResponseHandler(this), new ShipmentDeleteErrorHandler(this));
	}
	
	private void openPayment()
	{
		Intent i = new Intent(MapsActivity.this, ActivityPayment.class);
		// The shipment is passed as a Serializable extra under the same key this activity read it
		// from.
		i.putExtra("extraShipment", shipment);
		startActivity(i);
	}
	
	public boolean isJobCompleted() 
	{
		return jobCompleted;
	}
	
	public boolean isWaitingForPickup()
	{
		return waitingForPickup;
	}
	
	
	@Override
	public boolean onMenuOpened(int featureId, Menu menu) 
	{
		super.onMenuOpened(featureId, menu);
		
		// As in BaseActivity, returning false keeps the menu from opening.
		return false;
	}
}
