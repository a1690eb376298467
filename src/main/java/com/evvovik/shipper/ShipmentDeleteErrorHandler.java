/*
 * Error path for a shipment delete request: it logs under the MapsActivity tag and shows a short
 * toast on the activity, which stays open.
 */
package com.evvovik.shipper;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.util.Log;
import android.widget.Toast;

class ShipmentDeleteErrorHandler implements Response.ErrorListener
{
	MapsActivity activity;
	
	ShipmentDeleteErrorHandler(MapsActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onErrorResponse(VolleyError apiError) 
	{
		Log.d("MapsActivity", "onError shipment delete");		
	
		Toast.makeText(activity, "Cant delete shipment at the moment.", Toast.LENGTH_SHORT).show();
	}
}
