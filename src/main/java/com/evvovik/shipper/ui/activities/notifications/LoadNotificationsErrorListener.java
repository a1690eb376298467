package com.evvovik.shipper.ui.activities.notifications;

import android.support.v7.gc;
import android.support.v7.gi;
import android.util.Log;

/**
 * Hides the progress indicator and logs the error. The list is not drawn, so the screen stays
 * empty.
 */
class LoadNotificationsErrorListener implements gc {
    final ActivityNotifications activity;

    LoadNotificationsErrorListener(ActivityNotifications activity) {
        this.activity = activity;
    }

    @Override
    public void a(gi apiError) {
        activity.hideProgress();
        Log.d(activity.logTag, "callForNotifications onError");
    }
}
