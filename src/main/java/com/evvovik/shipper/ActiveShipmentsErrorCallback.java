/*
 * On a network failure for the active list, marks it loaded, shows the active tab fragment without
 * new data and posts message 1, which still starts the closed-list load.
 */
package com.evvovik.shipper;

import android.os.Message;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.util.Log;

class ActiveShipmentsErrorCallback implements Response.ErrorListener
{
	final ActivityDashboard dashboard;
	ActiveShipmentsErrorCallback(ActivityDashboard dashboard)
	{
		this.dashboard=dashboard;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		// Hidden only once the closed list is in too.
		if(dashboard.closedListLoaded){
			dashboard.hideProgress();
		}
		dashboard.activeListLoaded=true;
		Log.d(dashboard.logTag, "on error response active shipments");
		dashboard.fragmentManager.beginTransaction().replace(R.id.shipmentsContainer, dashboard.activeTab, "FragmentShipmentList").commit();
		dashboard.refreshHandler.sendMessage(Message.obtain(dashboard.refreshHandler,1));
		
	}

}
