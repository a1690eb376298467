/*
 * A network failure is only logged. No message 4 is scheduled, so the 30-second refresh cycle
 * stops on this path.
 */
package com.evvovik.shipper;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.util.Log;

class NotificationsErrorCallback implements Response.ErrorListener
{
	final ActivityDashboard dashboard;
	NotificationsErrorCallback(ActivityDashboard dashboard)
	{
		this.dashboard=dashboard;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		Log.d(dashboard.logTag, "callForNotifications onError");
		
	}

}
