/*
 * On a network failure for the closed list, hides progress if the active list is already in, marks
 * the closed list loaded and posts message 3. DashboardHandlerCallback has no case for message 3.
 */
package com.evvovik.shipper;

import android.os.Message;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.util.Log;

class ClosedShipmentsErrorCallback implements Response.ErrorListener
{
	final ActivityDashboard dashboard;
	ClosedShipmentsErrorCallback(ActivityDashboard dashboard)
	{
		this.dashboard=dashboard;
	}


	@Override
	public void onErrorResponse(VolleyError error) {
		if(dashboard.activeListLoaded){
			dashboard.hideProgress();
		}
		
		dashboard.closedListLoaded=true;
		Log.d(dashboard.logTag, "on error response closed shipments");
		dashboard.refreshHandler.sendMessage(Message.obtain(dashboard.refreshHandler,3));
		
	}

}
