package com.evvovik.shipper;

import android.os.Message;
import com.android.volley.Response;
import android.support.v7.ShipmentListFragment;
import android.support.v7.ApiResponse;
import android.support.v7.ShipmentList;
import android.util.Log;

/**
 * Stores and shows closed shipments, then sends message 2, which the handler ignores.
 */
class ClosedShipmentsCallback implements Response.Listener<ApiResponse>
{
	final ActivityDashboard dashboard;
	ClosedShipmentsCallback(ActivityDashboard dashboard)
	{
		this.dashboard=dashboard;
	}
	
	@Override
	public void onResponse(ApiResponse response) 
	{
		// Hides progress only once the active-list load has finished.
		if(dashboard.activeListLoaded){
			dashboard.hideProgress();
		}
		
		// The payload is cast to ShipmentList without a check, unlike the active-list callback.
		if(dashboard.handleResponse(dashboard, response, "")){
			// response success
			Log.d(dashboard.logTag,"load closed jobs class from response = "+ response.getData().getClass().getName());
			dashboard.completedShipments = dashboard.sortByDate(((ShipmentList)response.getData()).getShipments());
			// Only updates the fragment while the closed tab is showing.
			if (!dashboard.activeTabShown)
			{
				ShipmentListFragment fragment = (ShipmentListFragment) dashboard.fragmentManager.findFragmentByTag("FragmentShipmentList");
			    if(fragment != null){
			    	fragment.updateShipments(dashboard.completedShipments);
			    }else{
					// created first time
			    	dashboard.fragmentManager.beginTransaction().replace(R.id.shipmentsContainer, dashboard.closedTab, "FragmentShipmentList").commit();
			    }
			}
		}else{
			// error response
			dashboard.hideProgress();
			// A response carrying an interrupt ends here without the flag or message.
			if(response.getInterrupt() != null) return;
		}
		
		// Tells the active-list callbacks this load is done so they may hide progress.
		dashboard.closedListLoaded=true;
		dashboard.refreshHandler.sendMessage(Message.obtain(dashboard.refreshHandler,2));
	}
}
