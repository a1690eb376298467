package com.evvovik.shipper;

import android.support.v7.gc;
import android.support.v7.gi;
import android.util.Log;
import android.widget.Toast;

/**
 * Network failure while loading one shipment: stop the spinner and tell the user.
 */
class ShipmentLoadErrorCallback implements gc
{
	final ActivityDashboard dashboard;
	ShipmentLoadErrorCallback(ActivityDashboard dashboard)
	{
		this.dashboard=dashboard;
	}

	@Override
	public void a(gi error) {
		dashboard.hideProgress();
		Log.d(dashboard.logTag,"get shipment on error");
		Toast.makeText(dashboard, "Cant load shipment, check you internet connection.", Toast.LENGTH_LONG).show();
		
	}

}
