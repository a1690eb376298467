package com.evvovik.shipper;

import android.os.Message;
import android.support.v7.gc;
import android.support.v7.gi;
import android.util.Log;

/**
 * Network failure for active shipments: mark this load done, show the empty active tab and send
 * message 1.
 */
class ActiveShipmentsErrorCallback implements gc
{
	final ActivityDashboard dashboard;
	ActiveShipmentsErrorCallback(ActivityDashboard dashboard)
	{
		this.dashboard=dashboard;
	}
	
	@Override
	public void a(gi error) {
		if(dashboard.loadingFlag){
			dashboard.hideProgress();
		}
		dashboard.errorFlag=true;
		Log.d(dashboard.logTag, "on error response active shipments");
		// Adds the active tab even on failure, so the container is not left empty.
		dashboard.fragmentManager.a().a(R.id.shipmentsContainer, dashboard.activeTab, "FragmentShipmentList").c();
		dashboard.refreshHandler.sendMessage(Message.obtain(dashboard.refreshHandler,1));
		
	}

}
