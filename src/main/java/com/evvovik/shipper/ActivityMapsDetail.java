package com.evvovik.shipper;

import android.os.Bundle;
import android.support.v7.Shipment;
import android.support.v7.ShipmentMapFragment;
import android.view.View;

import com.evvovik.shipper.widgets.TypeFacedTextView;

/**
 * Shows the map of the shipment passed as "extraShipment" full size; the truck marker on the
 * shipment screen's map opens it.
 */
public class ActivityMapsDetail extends BaseActivity
{
	ShipmentMapFragment mapFragment;
	
	private Shipment shipment;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_maps_detail);
		
		logTag = "ActivityMapsDetail";
		
		// The extra must be present: the header below reads the shipment's origin and destination
		// names without a null check.
		shipment = (Shipment) getIntent().getSerializableExtra("extraShipment");
		
		// Pushed so that EvvovikShipperApplication.popTo can unwind through this screen.
		EvvovikShipperApplication.activityStack.push(this);
		
		TypeFacedTextView txtPageHeaderLabel = (TypeFacedTextView) findViewById(R.id.txtPageHeaderLabel);
		txtPageHeaderLabel.setText(shipment.getOriginLocationName() + " to " + shipment.getDestinationLocationName());
		
		findViewById(R.id.btnBack).setOnClickListener(this);
		
		// Refreshing, so the truck's track keeps updating while this screen shows.
		mapFragment = ShipmentMapFragment.newInstance(shipment, true);
		
		// Tagged "FragmentMap", so it can be found again through the fragment manager.
		getSupportFragmentManager().beginTransaction().replace(R.id.mapContainer, mapFragment, "FragmentMap").commit();
		
		// The fragment draws the map itself once it is ready.
		mapFragment.getMapAsync(mapFragment);
	}
	
	@Override
	public void onClick(View v)
	{
		// Only the back button has this screen as its listener.
		if(v.getId() == R.id.btnBack)
		{
			finish();
		}
	}
}
