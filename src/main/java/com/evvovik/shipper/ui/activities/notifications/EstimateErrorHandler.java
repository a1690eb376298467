package com.evvovik.shipper.ui.activities.notifications;

import android.support.v7.gc;
import android.support.v7.gi;
import android.util.Log;

/**
 * Estimate failure only hides loading and logs, so the user sees no message.
 */
class EstimateErrorHandler implements gc {
    final ActivityRerouteShipment activity;

    EstimateErrorHandler(ActivityRerouteShipment activity) {
        this.activity = activity;
    }

    public void a(gi error) {
        this.activity.hideLoading();
        Log.d(this.activity.logTag, "on error response getEstimateCost");
    }
}
