package com.evvovik.shipper.ui.activities.notifications;

import android.support.v7.gd;
import android.support.v7.rq;
import android.util.Log;

/**
 * Handles the server reply to marking notifications read. The result is only logged.
 */
class MarkNotificationsResponseListener implements gd<rq> {
    final ActivityNotifications activity;

    MarkNotificationsResponseListener(ActivityNotifications activity) {
        this.activity = activity;
    }

    @Override
    public void a(rq response) {
        if(!activity.handleResponse(activity, response, "")) {
            Log.d(activity.logTag, "onResponse marking notifications bad ");
        } else {
            Log.d(activity.logTag, "notifications marked");
        }
    }
}
