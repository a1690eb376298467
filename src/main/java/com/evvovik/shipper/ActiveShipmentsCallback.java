/*
 * Handles a successful network reply for the active shipment list. It stores the date-sorted
 * shipments on the dashboard, and when the active tab is visible it refreshes the list fragment or
 * creates it. It then marks the list loaded and posts message 0, which DashboardHandlerCallback
 * turns into the closed-list load.
 */
package com.evvovik.shipper;

import android.os.Message;
import com.android.volley.Response;
import android.support.v7.ShipmentListFragment;
import android.support.v7.ApiResponse;
import android.support.v7.ShipmentList;
import android.util.Log;

class ActiveShipmentsCallback implements Response.Listener<ApiResponse>
{
	final ActivityDashboard dashboard;
	ActiveShipmentsCallback(ActivityDashboard dashboard)
	{
		this.dashboard=dashboard;
	}
	
	@Override
	public void onResponse(ApiResponse response) {
		
		// The progress indicator is hidden here only if the closed list has already arrived, so it
		// stays up until both lists are in.
		if(dashboard.closedListLoaded){
			dashboard.hideProgress();
		}
		
		if(dashboard.handleResponse(dashboard, response, ""))
		{
			// response success
			if(response.getData() != null && response.getData() instanceof ShipmentList)
			{
				Log.d(dashboard.logTag,"load active jobs class from response = "+ response.getData().getClass().getName());
				dashboard.activeShipments = dashboard.sortByDate(((ShipmentList)response.getData()).getShipments());
				if (dashboard.activeTabShown)
				{
					// Both tabs use this tag, so the lookup finds whichever list fragment is
					// currently in the container.
					ShipmentListFragment fragment = (ShipmentListFragment) dashboard.fragmentManager.findFragmentByTag("FragmentShipmentList");
				    if(fragment != null){
				    	fragment.updateShipments(dashboard.activeShipments);
				    }else{
						// created first time
				    	dashboard.fragmentManager.beginTransaction().replace(R.id.shipmentsContainer, dashboard.activeTab, "FragmentShipmentList").commit();
				    }
				}
			}
		}
		else{
			// error response
			dashboard.hideProgress();
			// A response carrying an interrupt stops here, with no refresh sent.
			if(response.getInterrupt() != null) return;
		}
		
		dashboard.activeListLoaded=true;
		dashboard.refreshHandler.sendMessage(Message.obtain(dashboard.refreshHandler,0));
	}
}
