package com.evvovik.shipper.ui.activities.notifications;

import android.support.v7.pz;
import android.support.v7.rv;
import android.view.View;

/**
 * Swipe callback from pv. Every swipe is allowed, and a dismissed row is deleted on the server and
 * removed from the screen.
 */
class NotificationDismissListener implements pz {
    final ActivityNotifications activity;

    NotificationDismissListener(ActivityNotifications activity) {
        this.activity = activity;
    }

    @Override
    public boolean a(Object data) {
        return true;
    }

    @Override
    public void a(View view, Object data) {
        // The view tag must be an rv, which showNotifications sets on every row.
        rv notification = (rv) view.getTag();
        activity.deleteNotification(notification.a());
        activity.notificationContainer.removeView(view);
    }
}
