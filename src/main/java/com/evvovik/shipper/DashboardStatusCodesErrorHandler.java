package com.evvovik.shipper;

import android.support.v7.gc;
import android.support.v7.gi;
import android.util.Log;

class DashboardStatusCodesErrorHandler implements gc 
{

	ActivityDashboard dashboard;
	
	DashboardStatusCodesErrorHandler(ActivityDashboard dashboard)
	{
		this.dashboard = dashboard;
	}
	
	@Override
	public void a(gi error) 
	{
		// Failure is only logged; status codes stay unset.
		Log.d(dashboard.logTag, "on error load shipment status codes");
	}

}
