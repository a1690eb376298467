/*
 * Receives the server's notification list, replaces the contents of FeedHelper's shared list with
 * it, and then renders through showNotifications. The progress indicator is hidden first, so it
 * also goes away when the response fails.
 */
package com.evvovik.shipper.ui.activities.notifications;

import com.android.volley.Response;
import android.support.v7.FeedHelper;
import android.support.v7.ApiResponse;
import android.support.v7.NotificationList;
import android.util.Log;

class LoadNotificationsResponseListener implements Response.Listener<ApiResponse> {
    final ActivityNotifications activity;

    LoadNotificationsResponseListener(ActivityNotifications activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ApiResponse response) {
        activity.hideProgress();
        if (!activity.handleResponse(activity, response, "")) {
            Log.d(activity.logTag, "cant load notifications, message = " + response.getMessage());
            // If the response fails and getInterrupt() is null, execution falls through and the old
            // cache is shown again.
            if (response.getInterrupt() != null) return;
        } else {
            Log.d(activity.logTag, "callForNotifications onResponse");
            NotificationList list = (NotificationList) response.getData();
            // The list is cleared and refilled in place rather than replaced, so every holder of
            // the FeedHelper list sees the new entries.
            FeedHelper.getInstance().getNotifications().clear();
            for (int i = 0; i < list.getNotifications().size(); i++)
                FeedHelper.getInstance().getNotifications().add(list.getNotifications().get(i));
        }

        activity.showNotifications();
    }
}
