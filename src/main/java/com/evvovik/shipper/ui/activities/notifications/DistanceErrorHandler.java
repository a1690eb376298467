package com.evvovik.shipper.ui.activities.notifications;

import android.support.v7.gc;
import android.support.v7.gi;
import android.util.Log;
import android.widget.Toast;

/**
 * Distance request failure; clears the loading state so the screen is not left blocked.
 */
class DistanceErrorHandler implements gc {
    final ActivityRerouteShipment activity;

    DistanceErrorHandler(ActivityRerouteShipment activity) {
        this.activity = activity;
    }

    public void a(gi error) {
        this.activity.hideLoading();
        Log.d(this.activity.logTag, "onError getDistance");
        Toast.makeText(this.activity, "Bad response.", Toast.LENGTH_SHORT).show();
    }
}
