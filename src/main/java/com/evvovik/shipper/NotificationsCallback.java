package com.evvovik.shipper;

import android.os.Message;
import android.support.v7.gd;
import android.support.v7.po;
import android.support.v7.rq;
import android.support.v7.rt;
import android.util.Log;

/**
 * Replaces the shared notification list with the fetched one, updates the badge and schedules the
 * next poll.
 */
class NotificationsCallback implements gd <rq>
{
	final ActivityDashboard dashboard;
	NotificationsCallback(ActivityDashboard dashboard)
	{
		this.dashboard=dashboard;
	}
	
	
	@Override
	public void a(rq response) 
	{
		// Blank message, so a failed response shows the default text.
		if(dashboard.handleResponse(dashboard, response, "")){
		 // response success
		 Log.d(dashboard.logTag, "callForNotifications onResponse, class = " + response.c().getClass().getName());
		 if(response.c() != null && response.c() instanceof rt)
		 {
			 rt notificationList = (rt) response.c();
			 // Cleared before refilling so repeated polls never duplicate entries.
			 po.a().b().clear();
			 for (int i = 0; i < notificationList.a().size(); i++) {
				 po.a().b().add(notificationList.a().get(i));
			}
			 dashboard.updateBadge(notificationList.a());
		 }
		}
		else{
			// error response 
			dashboard.hideProgress();
			// An error object ends polling; no further message 4 is scheduled.
			if(response.e() != null) return;
		}
		// Message 4 makes the handler call loadDashboardData again after 30000 ms, i.e. 30
		// seconds.
		dashboard.refreshHandler.sendMessageDelayed(Message.obtain(dashboard.refreshHandler,4), 30000L);
	}
}
