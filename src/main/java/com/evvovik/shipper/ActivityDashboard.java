package com.evvovik.shipper;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v7.BackendApi;
import android.support.v7.Notification;
import android.support.v7.Shipment;
import android.support.v7.ShipmentListFragment;
import android.support.v7.ShipmentSelectListener;
import android.view.View;

import com.evvovik.shipper.ui.activities.newshipment.ActivityNewShipment;
import com.evvovik.shipper.ui.activities.notifications.ActivityNotifications;
import com.evvovik.shipper.ui.activities.settings.ActivitySettings;
import com.evvovik.shipper.widgets.TypeFacedTextView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;

/**
 * Home screen: buttons to the new-shipment, notifications and settings screens, and a sliding panel
 * with the active and closed shipment lists. The active list loads first; when it is done, message
 * 0 or 1 loads the closed list. Notifications are polled through message 4.
 */
public class ActivityDashboard extends BaseActivity implements ShipmentSelectListener
{
	/**
	 * True makes the next resume load the shipment lists; it starts true for the first load and is
	 * set again by screens that change the lists before returning here.
	 */
	public static boolean initialLoad = true;
	
	/**
	 * Set when the closed-list load is done, and activeListLoaded when the active-list load is
	 * done; each list's callbacks hide the progress only once the other list has finished.
	 */
	boolean closedListLoaded;
	boolean activeListLoaded;
	
	/**
	 * True while the active tab shows, false while the closed tab shows.
	 */
	boolean activeTabShown = true;
	
	public ArrayList<Shipment> activeShipments;
	public ArrayList<Shipment> completedShipments;
	
	FragmentManager fragmentManager;
	
	ShipmentListFragment activeTab;
	ShipmentListFragment closedTab;
	
	/**
	 * Built with the activity on the main thread, so messages 0, 1 and 4 are handled there by
	 * DashboardHandlerCallback.
	 */
	Handler refreshHandler = new Handler(new DashboardHandlerCallback(this));
	
	private TypeFacedTextView notificationsBadge;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_dashboard);
		
		logTag = "ActivityDashboard";
		
		EvvovikShipperApplication.activityStack.push(this);
		
		fragmentManager = getSupportFragmentManager();
		
		// Argument 0 builds the active list and 1 the closed one; the tabs switch between these
		// two instances.
		activeTab = ShipmentListFragment.newInstance(0);
		closedTab = ShipmentListFragment.newInstance(1);
		
		TypeFacedTextView btnActiveShipments = (TypeFacedTextView) findViewById(R.id.btnActiveShipments);
		TypeFacedTextView btnClosedShipments = (TypeFacedTextView) findViewById(R.id.btnClosedShipments);
		
		btnActiveShipments.setOnClickListener(new ActiveTabClickListener(this, btnActiveShipments, btnClosedShipments));
		btnClosedShipments.setOnClickListener(new ClosedTabClickListener(this, btnActiveShipments, btnClosedShipments));
		
		SlidingUpPanelLayout slidingLayout = (SlidingUpPanelLayout) findViewById(R.id.slidingLayout);
		slidingLayout.setPanelSlideListener(new DashboardPanelListener(this));
		
		findViewById(R.id.btnNewShipment).setOnClickListener(this);
		findViewById(R.id.btnNotifications).setOnClickListener(this);
		findViewById(R.id.btnSettings).setOnClickListener(this);
		
		notificationsBadge = (TypeFacedTextView) findViewById(R.id.txtNotificationsBadge);
		// Hidden until the first notifications reply reaches updateBadge.
		notificationsBadge.setVisibility(View.GONE);
		
		// Starts the notification polling that message 4 repeats.
		loadDashboardData();
	}
	
	@Override
	protected void onResume()
	{
		// The base class copies the session token first, so the requests below carry it.
		super.onResume();
		
		// initialLoad is static and shared by every dashboard. A dashboard created after the first
		// load only loads when another screen sets the flag again.
		if(initialLoad)
		{
			// Cleared before the request, so a resume while it runs does not start a second load.
			initialLoad = false;
			
			loadShipments();
		}
	}
	
	@Override
	protected void onDestroy()
	{
		// Stops the notification polling with this screen.
		refreshHandler.removeMessages(4);
		
		super.onDestroy();
	}
	
	/**
	 * Dates come from getCreatedAt(); a missing or unreadable one sorts last, since the comparator
	 * needs every date set.
	 */
	ArrayList<Shipment> sortByDate(ArrayList<Shipment> shipments)
	{
		// Built per call and parsed in the device's time zone. H takes one- or two-digit hours, so
		// 9:05:00 and 21:05:00 both parse.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd H:mm:ss");
		
		for(Shipment shipment : shipments)
		{
			try
			{
				shipment.setDate(format.parse(shipment.getCreatedAt()));
			}
			catch(ParseException | NullPointerException e)
			{
				// Epoch time, so a null or unreadable date still gives the comparator a value.
				shipment.setDate(new Date(0));
			}
		}
		
		// Sorts in place; the returned list is the same object that was passed in.
		Collections.sort(shipments, new ShipmentDateComparator(this));
		
		return shipments;
	}
	
	/**
	 * Loads the active list; its callbacks send the message that loads the closed list.
	 */
	void loadShipments()
	{
		showLoading();
		
		// Both flags are reset, so the progress stays until both of this round's lists are done.
		closedListLoaded = false;
		activeListLoaded = false;
		
		BackendApi.getInstance(this).getActiveShipments(new ActiveShipmentsCallback(this), new ActiveShipmentsErrorCallback(this));
	}
	
	void loadClosedShipments()
	{
		BackendApi.getInstance(this).getClosedShipments(new ClosedShipmentsCallback(this), new ClosedShipmentsErrorCallback(this));
	}
	
	void loadDashboardData()
	{
		// Both requests go out at once, and their replies may arrive in either order.
		BackendApi.getInstance(this).getStatusCodes(new DashboardStatusCodesResponseHandler(this), new DashboardStatusCodesErrorHandler(this));
		
		BackendApi.getInstance(this).getNotifications(new NotificationsCallback(this), new NotificationsErrorCallback(this));
	}
	
	/**
	 * Shows the number of notifications on the notifications button, hidden when there are none.
	 */
	void updateBadge(ArrayList<Notification> notifications)
	{
		// The list must not be null; an empty one hides the badge.
		if(notifications.size() > 0)
		{
			// The full count is shown, so 120 notifications show as "120".
			notificationsBadge.setText(String.valueOf(notifications.size()));
			notificationsBadge.setVisibility(View.VISIBLE);
		}
		else
		{
			notificationsBadge.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Shipments picked from the closed tab open as completed jobs.
	 */
	void openMapForShipment(Shipment shipment)
	{
		Intent i = new Intent(this, MapsActivity.class);
		i.putExtra("extraShipment", shipment);
		// Read when this runs, so the tab showing at that moment decides the flag.
		i.putExtra("extraIsJobCompleted", !activeTabShown);
		startActivity(i);
	}
	
	/**
	 * The tapped shipment is loaded again from the server before its map opens.
	 */
	@Override
	public void onShipmentSelected(Shipment selectedShipment)
	{
		showLoading();
		
		HashMap<String, String> params = new HashMap<String, String>();
		// The params map holds strings, so the id is sent as text.
		params.put("shipment_id", selectedShipment.getId());
		
		BackendApi.getInstance(this).getShipment(params, new ShipmentDetailsCallback(this), new ShipmentLoadErrorCallback(this));
	}
	
	/**
	 * Only the three buttons set in onCreate reach here; the tabs have their own listeners.
	 */
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.btnNewShipment:
				startActivity(new Intent(this, ActivityNewShipment.class));
				break;
				
			case R.id.btnNotifications:
				startActivity(new Intent(this, ActivityNotifications.class));
				break;
				
			case R.id.btnSettings:
				startActivity(new Intent(this, ActivitySettings.class));
				break;
				
			default:
				// Any other view routed here is ignored.
				break;
		}
	}
}
