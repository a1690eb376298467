/*
 * Handles a completed notification delete. When handleResponse accepts the response, it removes
 * the id from the cached feed. If reloadNotifications is set, it also renders the list and then
 * clears the flag, which finishes the rendering that ActivityNotifications.onCreate put off.
 */
package com.evvovik.shipper.ui.activities.notifications;

import com.android.volley.Response;
import android.support.v7.ApiResponse;
import android.util.Log;

class DeleteNotificationResponseListener implements Response.Listener<ApiResponse> {
    final ActivityNotifications activity;
    final int notificationId;

    DeleteNotificationResponseListener(ActivityNotifications activity, int notificationId) {
        this.activity = activity;
        this.notificationId = notificationId;
    }

    @Override
    public void onResponse(ApiResponse response) {
        if (activity.handleResponse(activity, response, "Cant delete notification.")) {
            Log.d(activity.logTag, "removing done");
            activity.removeNotificationById(notificationId);
            if (ActivityNotifications.reloadNotifications)
                activity.showNotifications();
            ActivityNotifications.reloadNotifications = false;

            Log.d(activity.logTag, "delete notification onResponse");
        }
    }
}
