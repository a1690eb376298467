package com.evvovik.shipper.ui.activities.settings;

import android.support.v7.gd;
import android.support.v7.rq;
import android.support.v7.rw;

/**
 * Loads notification settings into the activity, then redraws their views.
 */
class NotificationsLoadSuccessListener  implements gd<rq> {
    final ActivityNotificationsSettings settings;

    NotificationsLoadSuccessListener(ActivityNotificationsSettings message) {
        settings = message;
    }

    @Override
    public void a(rq response) {
        settings.hideProgress();
        if(settings.handleResponse(settings, response, "Cant load data")){
            // The payload is cast to rw only after handleResponse accepts the response.
            rw notSettings = (rw) response.c();
            // The settings must be stored before populateNotificationViews runs, since that call
            // follows this assignment.
            settings.notificationSettings = notSettings.a();
            settings.populateNotificationViews();
        }
    }
}
