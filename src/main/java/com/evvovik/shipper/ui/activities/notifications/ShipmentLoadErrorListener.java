package com.evvovik.shipper.ui.activities.notifications;

import android.support.v7.gc;
import android.support.v7.gi;
import android.util.Log;
import android.widget.Toast;

/**
 * Hides the progress indicator and shows a short message. pendingNotificationId is left as it was.
 */
class ShipmentLoadErrorListener implements gc {
    final ActivityNotifications activity;

    ShipmentLoadErrorListener(ActivityNotifications activity) {
        this.activity = activity;
    }

    @Override
    public void a(gi apiError) {
        activity.hideProgress();
        Log.d(activity.logTag, "get shipment on error");
        Toast.makeText(activity, "Cant load shipment.", Toast.LENGTH_SHORT).show();
    }
}
