package com.evvovik.shipper;

import android.support.v7.gd;
import android.support.v7.po;
import android.support.v7.rq;
import android.support.v7.sc;
import android.util.Log;

class DashboardStatusCodesResponseHandler implements gd<rq>
{

	ActivityDashboard dashboard;
	
	DashboardStatusCodesResponseHandler(ActivityDashboard dashboard)
	{
		this.dashboard = dashboard;
	}
	
	@Override
	public void a(rq response) 
	{
		// Passing an empty default means a failure with no server text shows nothing.
		if(dashboard.handleResponse(dashboard, response, ""))
		{
			Log.d(dashboard.logTag, "status code setup ok");
			
			sc shipmentStatus = (sc) response.c();
			
			// Stores the fetched status codes globally for later lookups.
			po.a().a(shipmentStatus.c());
		}
		else
		{
			if(response.e() != null)
			{

			}
		}
	}

}
