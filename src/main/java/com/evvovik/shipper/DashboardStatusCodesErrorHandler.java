package com.evvovik.shipper;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.util.Log;

/**
 * Volley error listener for the status-code request; it only logs under the dashboard's logTag and
 * stores no status codes.
 */
class DashboardStatusCodesErrorHandler implements Response.ErrorListener 
{

	ActivityDashboard dashboard;
	
	DashboardStatusCodesErrorHandler(ActivityDashboard dashboard)
	{
		this.dashboard = dashboard;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) 
	{
		Log.d(dashboard.logTag, "on error load shipment status codes");
	}

}
