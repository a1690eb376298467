package com.evvovik.shipper.ui.activities.notifications;

import android.support.v7.gc;
import android.support.v7.gi;
import android.util.Log;

/**
 * Handles a failed request to mark notifications read. The error is only logged, and nothing is
 * shown to the user.
 */
class MarkNotificationsErrorListener implements gc {
    final ActivityNotifications activity;

    MarkNotificationsErrorListener(ActivityNotifications activity) {
        this.activity = activity;
    }

    @Override
    public void a(gi apiError) {
        Log.d(activity.logTag, "marking notifications bad response");
    }
}
