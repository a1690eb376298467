package com.evvovik.shipper.ui.activities.notifications;

import android.support.v7.gc;
import android.support.v7.gi;
import android.util.Log;
import android.widget.Toast;

/**
 * Reservation network error; hides loading and shows the same text as a rejected reservation.
 */
class ReservationErrorHandler implements gc {
    final ActivityRerouteShipment activity;

    ReservationErrorHandler(ActivityRerouteShipment activity) {
        this.activity = activity;
    }

    public void a(gi error) {
        this.activity.hideLoading();
        Log.d(this.activity.logTag, "on error response on create new shipment");
        Toast.makeText(this.activity, "Reservation failed", Toast.LENGTH_SHORT).show();
    }
}
