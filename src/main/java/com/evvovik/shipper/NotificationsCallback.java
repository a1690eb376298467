/*
 * Handles the notifications reply. On success it copies the notification list into the shared
 * FeedHelper store and updates the dashboard badge. It then schedules message 4, so
 * DashboardHandlerCallback reloads dashboard data 30 seconds later.
 */
package com.evvovik.shipper;

import android.os.Message;
import com.android.volley.Response;
import android.support.v7.FeedHelper;
import android.support.v7.ApiResponse;
import android.support.v7.NotificationList;
import android.util.Log;

class NotificationsCallback implements Response.Listener<ApiResponse>
{
	final ActivityDashboard dashboard;
	NotificationsCallback(ActivityDashboard dashboard)
	{
		this.dashboard=dashboard;
	}
	
	
	@Override
	public void onResponse(ApiResponse response) 
	{
		if(dashboard.handleResponse(dashboard, response, "")){
		 // response success
		 Log.d(dashboard.logTag, "callForNotifications onResponse, class = " + (response.getData() != null ? response.getData().getClass().getName() : null));
		 if(response.getData() != null && response.getData() instanceof NotificationList)
		 {
			 NotificationList notificationList = (NotificationList) response.getData();
			 // Clearing first makes the shared list match the latest reply exactly; an empty reply
			 // empties it.
			 FeedHelper.getInstance().getNotifications().clear();
			 for (int i = 0; i < notificationList.getNotifications().size(); i++) {
				 FeedHelper.getInstance().getNotifications().add(notificationList.getNotifications().get(i));
			}
			 dashboard.updateBadge(notificationList.getNotifications());
		 }
		}
		else{
			// error response 
			dashboard.hideProgress();
			// An interrupt ends polling; no further message 4 is scheduled.
			if(response.getInterrupt() != null) return;
		}
		// Runs on success and on error replies without an interrupt, which keeps polling going;
		// 30000 ms is 30 s.
		dashboard.refreshHandler.sendMessageDelayed(Message.obtain(dashboard.refreshHandler,4), 30000L);
	}
}
