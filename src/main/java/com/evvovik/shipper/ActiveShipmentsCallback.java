package com.evvovik.shipper;

import android.os.Message;
import android.support.v7.gd;
import android.support.v7.qs;
import android.support.v7.rq;
import android.support.v7.rz;
import android.util.Log;

/**
 * Stores and shows the active shipments, then triggers the next refresh step via message 0.
 */
class ActiveShipmentsCallback implements gd<rq>
{
	final ActivityDashboard dashboard;
	ActiveShipmentsCallback(ActivityDashboard dashboard)
	{
		this.dashboard=dashboard;
	}
	
	@Override
	public void a(rq response) {
		
		// Hides progress only when the closed-list load has already set this flag, so the spinner
		// stays until both lists return.
		if(dashboard.loadingFlag){
			dashboard.hideProgress();
		}
		
		if(dashboard.handleResponse(dashboard, response, ""))
		{
			// response success
			if(response.c() != null && response.c() instanceof rz)
			{
				Log.d(dashboard.logTag,"load active jobs class from response = "+ response.c().getClass().getName());
				dashboard.activeShipments = dashboard.sortByDate(((rz)response.c()).a());
				// The list fragment is updated only while the active tab is showing; otherwise the
				// data is just stored.
				if (dashboard.loadByIdOnTap)
				{
					qs fragment = (qs) dashboard.fragmentManager.a("FragmentShipmentList");
				    if(fragment != null){
				    	fragment.a(dashboard.activeShipments);
				    }else{
						// created first time
				    	dashboard.fragmentManager.a().a(R.id.shipmentsContainer, dashboard.activeTab, "FragmentShipmentList").c();
				    }
				}
			}
		}
		else{
			// error response
			dashboard.hideProgress();
			// A response carrying an error object stops here, with no refresh sent.
			if(response.e() != null) return;
		}
		
		// Tells the closed-list callbacks this load has finished so they may hide progress.
		dashboard.errorFlag=true;
		dashboard.refreshHandler.sendMessage(Message.obtain(dashboard.refreshHandler,0));
	}
}
