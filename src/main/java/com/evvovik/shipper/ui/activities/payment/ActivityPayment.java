/*
 * Shows a shipment's route and price for review. onCreate reads the serialized shipment from the
 * intent and fills the texts through showRouteAndPrice. ActivityOrderApproved also calls
 * showRouteAndPrice, passing its own screen.
 */
package com.evvovik.shipper.ui.activities.payment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.NumberFormatter;
import android.support.v7.Shipment;
import android.view.View;

import com.evvovik.shipper.BaseActivity;
import com.evvovik.shipper.EvvovikShipperApplication;
import com.evvovik.shipper.R;
import com.evvovik.shipper.widgets.TypeFacedTextView;

/**
 * Shows the route and price of the shipment passed as "extraShipment". No payment is taken here.
 */
public class ActivityPayment extends BaseActivity
{
	private Shipment shipment;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_payment);
		
		logTag = "ActivityPayment";
		
		// A missing extra leaves shipment null, and showRouteAndPrice then throws at its first
		// getter.
		shipment = (Shipment) getIntent().getSerializableExtra("extraShipment");
		
		EvvovikShipperApplication.activityStack.push(this);
		
		findViewById(R.id.btnBack).setOnClickListener(this);
		
		showRouteAndPrice(this, shipment);
	}
	
	/**
	 * Fills the screen's origin, destination and price texts from the shipment.
	 */
	static void showRouteAndPrice(Activity screen, Shipment shipment)
	{
		// The views are looked up on the screen passed in, so any layout that uses this method
		// must contain txtOrigin, txtDestination and txtPrice.
		TypeFacedTextView txtOrigin = (TypeFacedTextView) screen.findViewById(R.id.txtOrigin);
		// The location name goes on the first line and the street address on the second.
		txtOrigin.setText(shipment.getOriginLocationName() + "\n" + shipment.getOriginAddress());
		
		TypeFacedTextView txtDestination = (TypeFacedTextView) screen.findViewById(R.id.txtDestination);
		txtDestination.setText(shipment.getDestinationLocationName() + "\n" + shipment.getDestinationAddress());
		
		TypeFacedTextView txtPrice = (TypeFacedTextView) screen.findViewById(R.id.txtPrice);
		txtPrice.setText(NumberFormatter.formatCurrency(shipment.getPrice()));
	}
	
	@Override
	public void onClick(View v)
	{
		if(v.getId() == R.id.btnBack)
		{
			// This only finishes the screen; the entry pushed in onCreate stays on activityStack,
			// where isOnStack skips screens that are finishing.
			finish();
		}
	}
}
