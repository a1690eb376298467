package com.evvovik.shipper;

import android.os.Message;
import android.support.v7.gc;
import android.support.v7.gi;
import android.util.Log;

/**
 * Network failure for closed shipments: mark the load done and send message 3, which the handler
 * ignores.
 */
class ClosedShipmentsErrorCallback implements gc
{
	final ActivityDashboard dashboard;
	ClosedShipmentsErrorCallback(ActivityDashboard dashboard)
	{
		this.dashboard=dashboard;
	}


	@Override
	public void a(gi error) {
		// Spinner is hidden only if the active list has already finished.
		if(dashboard.errorFlag){
			dashboard.hideProgress();
		}
		
		dashboard.loadingFlag=true;
		Log.d(dashboard.logTag, "on error response closed shipments");
		dashboard.refreshHandler.sendMessage(Message.obtain(dashboard.refreshHandler,3));
		
	}

}
