package com.evvovik.shipper.ui.activities.notifications;

import android.support.v7.gd;
import android.support.v7.rq;
import android.support.v7.sa;

/**
 * Takes the reservation reply; the shipment is replaced and shown only when handleResponse accepts
 * it.
 */
class ReservationResponseHandler implements gd<rq> {
    final ActivityRerouteShipment activity;

    ReservationResponseHandler(ActivityRerouteShipment activity) {
        this.activity = activity;
    }

    public void a(rq response) {
        this.activity.hideLoading();
        if (this.activity.handleResponse(this.activity, response, "Reservation failed")) {
            this.activity.shipment = (sa) response.c();
            this.activity.showMessage(this.activity.shipment);
        }
    }
}
