package com.evvovik.shipper;

import android.support.v7.gc;
import android.support.v7.gi;
import android.util.Log;
import android.widget.Toast;

/**
 * Transport failure on delete only toasts; the screen stays open.
 */
class ShipmentDeleteErrorHandler implements gc
{
	MapsActivity activity;
	
	ShipmentDeleteErrorHandler(MapsActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void a(gi apiError) 
	{
		Log.d("MapsActivity", "onError shipment delete");		
	
		Toast.makeText(activity, "Cant delete shipment at the moment.", Toast.LENGTH_SHORT).show();
	}
}
