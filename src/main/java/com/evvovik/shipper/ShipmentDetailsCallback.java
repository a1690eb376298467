/*
 * Handles a single-shipment reply and hides progress whatever the outcome. When handleResponse
 * accepts the reply, it logs the reply's log id and opens the map for the shipment in its data.
 */
package com.evvovik.shipper;

import com.android.volley.Response;
import android.support.v7.ApiResponse;
import android.support.v7.Shipment;
import android.util.Log;

class ShipmentDetailsCallback implements Response.Listener<ApiResponse>
{
	final ActivityDashboard dashboard;
	ShipmentDetailsCallback(ActivityDashboard dashboard)
	{
		this.dashboard=dashboard;
	}
	
	@Override
	public void onResponse(ApiResponse response) 
	{
		dashboard.hideProgress();
		
		if (dashboard.handleResponse(dashboard, response, "Cant load shipment."))
		{		
			Log.d(dashboard.logTag,"open details");
			Log.d(dashboard.logTag,String.valueOf(response.getLogId()));
			Shipment shipment=(Shipment) response.getData();
			dashboard.openMapForShipment(shipment);
		}
	
		
	}
}
