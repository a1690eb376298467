/*
 * On a network failure while loading one shipment, hides the progress indicator and shows a long
 * toast asking the user to check the internet connection.
 */
package com.evvovik.shipper;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.util.Log;
import android.widget.Toast;

class ShipmentLoadErrorCallback implements Response.ErrorListener
{
	final ActivityDashboard dashboard;
	ShipmentLoadErrorCallback(ActivityDashboard dashboard)
	{
		this.dashboard=dashboard;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		dashboard.hideProgress();
		Log.d(dashboard.logTag,"get shipment on error");
		Toast.makeText(dashboard, "Cant load shipment, check you internet connection.", Toast.LENGTH_LONG).show();
		
	}

}
