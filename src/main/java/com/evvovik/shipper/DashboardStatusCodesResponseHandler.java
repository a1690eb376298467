/*
 * Receives the shipment status-code list for the dashboard. Once handleResponse accepts the reply,
 * the data is cast to ShipmentStatus and its children are stored in FeedHelper.
 */
package com.evvovik.shipper;

import com.android.volley.Response;
import android.support.v7.FeedHelper;
import android.support.v7.ApiResponse;
import android.support.v7.ShipmentStatus;
import android.util.Log;

class DashboardStatusCodesResponseHandler implements Response.Listener<ApiResponse>
{

	ActivityDashboard dashboard;
	
	DashboardStatusCodesResponseHandler(ActivityDashboard dashboard)
	{
		this.dashboard = dashboard;
	}
	
	@Override
	public void onResponse(ApiResponse response) 
	{
		// An empty default message means a failure with no server message shows no toast.
		if(dashboard.handleResponse(dashboard, response, ""))
		{
			Log.d(dashboard.logTag, "status code setup ok");
			
			// On a non-zero status the data is assumed to be a ShipmentStatus; any other type
			// throws ClassCastException here.
			ShipmentStatus shipmentStatus = (ShipmentStatus) response.getData();
			
			FeedHelper.getInstance().setStatusCodes(shipmentStatus.getChildren());
		}
		else
		{
			if(response.getInterrupt() != null)
			{

			}
		}
	}

}
