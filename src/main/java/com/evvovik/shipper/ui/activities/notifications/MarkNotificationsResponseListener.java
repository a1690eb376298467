/*
 * Logs whether handleResponse accepted the mark-read response and changes nothing else. Every
 * caller of markNotificationsRead goes on to another screen right after sending the request.
 */
package com.evvovik.shipper.ui.activities.notifications;

import com.android.volley.Response;
import android.support.v7.ApiResponse;
import android.util.Log;

class MarkNotificationsResponseListener implements Response.Listener<ApiResponse> {
    final ActivityNotifications activity;

    MarkNotificationsResponseListener(ActivityNotifications activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ApiResponse response) {
        if(!activity.handleResponse(activity, response, "")) {
            Log.d(activity.logTag, "onResponse marking notifications bad ");
        } else {
            Log.d(activity.logTag, "notifications marked");
        }
    }
}
