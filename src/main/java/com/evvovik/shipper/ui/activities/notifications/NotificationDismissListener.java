package com.evvovik.shipper.ui.activities.notifications;

import android.support.v7.Notification;
import android.support.v7.ViewBinder;
import android.view.View;

/**
 * Swipe callback from SwipeDismissTouchListener. Every swipe is allowed, and a dismissed row is deleted on the server and
 * removed from the screen.
 */
class NotificationDismissListener implements ViewBinder {
    final ActivityNotifications activity;

    NotificationDismissListener(ActivityNotifications activity) {
        this.activity = activity;
    }

    @Override
    public boolean isValid(Object data) {
        return true;
    }

    @Override
    public void bind(View view, Object data) {
        // The view tag must be a Notification, which showNotifications sets on every row.
        Notification notification = (Notification) view.getTag();
        activity.deleteNotification(notification.getId());
        activity.notificationContainer.removeView(view);
    }
}
