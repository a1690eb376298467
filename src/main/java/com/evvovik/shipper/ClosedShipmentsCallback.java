package com.evvovik.shipper;

import android.os.Message;
import android.support.v7.gd;
import android.support.v7.qs;
import android.support.v7.rq;
import android.support.v7.rz;
import android.util.Log;

/**
 * Stores and shows closed shipments, then sends message 2, which the handler ignores.
 */
class ClosedShipmentsCallback implements gd <rq>
{
	final ActivityDashboard dashboard;
	ClosedShipmentsCallback(ActivityDashboard dashboard)
	{
		this.dashboard=dashboard;
	}
	
	@Override
	public void a(rq response) 
	{
		// Hides progress only once the active-list load has finished.
		if(dashboard.errorFlag){
			dashboard.hideProgress();
		}
		
		// The payload is cast to rz without a check, unlike the active-list callback.
		if(dashboard.handleResponse(dashboard, response, "")){
			// response success
			Log.d(dashboard.logTag,"load closed jobs class from response = "+ response.c().getClass().getName());
			dashboard.completedShipments = dashboard.sortByDate(((rz)response.c()).a());
			// Only updates the fragment while the closed tab is showing.
			if (!dashboard.loadByIdOnTap)
			{
				qs fragment = (qs) dashboard.fragmentManager.a("FragmentShipmentList");
			    if(fragment != null){
			    	fragment.a(dashboard.completedShipments);
			    }else{
					// created first time
			    	dashboard.fragmentManager.a().a(R.id.shipmentsContainer, dashboard.historyTab, "FragmentShipmentList").c();
			    }
			}
		}else{
			// error response
			dashboard.hideProgress();
			// A response carrying an error object ends here without the flag or message.
			if(response.e() != null) return;
		}
		
		// Tells the active-list callbacks this load is done so they may hide progress.
		dashboard.loadingFlag=true;
		dashboard.refreshHandler.sendMessage(Message.obtain(dashboard.refreshHandler,2));
	}
}
