package com.evvovik.shipper.ui.activities.notifications;

import android.support.v7.gd;
import android.support.v7.po;
import android.support.v7.rq;
import android.support.v7.rt;
import android.util.Log;

/**
 * Replaces the cached list with the server's list, then redraws the rows.
 */
class LoadNotificationsResponseListener implements gd<rq> {
    final ActivityNotifications activity;

    LoadNotificationsResponseListener(ActivityNotifications activity) {
        this.activity = activity;
    }

    @Override
    public void a(rq response) {
        activity.hideProgress();
        if (!activity.handleResponse(activity, response, "")) {
            Log.d(activity.logTag, "cant load notifications, message = " + response.b());
            // If the response fails and e() is null, execution falls through and the old cache is
            // shown again.
            if (response.e() != null) return;
        } else {
            Log.d(activity.logTag, "callForNotifications onResponse");
            rt list = (rt) response.c();
            po.a().b().clear();
            for (int i = 0; i < list.a().size(); i++)
                po.a().b().add(list.a().get(i));
        }

        activity.showNotifications();
    }
}
