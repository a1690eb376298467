package com.evvovik.shipper;

import android.support.v7.gc;
import android.support.v7.gi;
import android.util.Log;

/**
 * Network failure for notifications only logs, so polling stops until something schedules message
 * 4 again.
 */
class NotificationsErrorCallback implements gc
{
	final ActivityDashboard dashboard;
	NotificationsErrorCallback(ActivityDashboard dashboard)
	{
		this.dashboard=dashboard;
	}
	
	@Override
	public void a(gi error) {
		Log.d(dashboard.logTag, "callForNotifications onError");
		
	}

}
