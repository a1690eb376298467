/*
 * Handles the reservation reply. After progress is hidden, a reply accepted by handleResponse
 * replaces the activity's shipment with the returned Shipment, which is then passed to
 * openPayment.
 */
package com.evvovik.shipper.ui.activities.notifications;

import com.android.volley.Response;
import android.support.v7.ApiResponse;
import android.support.v7.Shipment;

class ReservationResponseHandler implements Response.Listener<ApiResponse> {
    final ActivityRerouteShipment activity;

    ReservationResponseHandler(ActivityRerouteShipment activity) {
        this.activity = activity;
    }

    public void onResponse(ApiResponse response) {
        this.activity.hideProgress();
        if (this.activity.handleResponse(this.activity, response, "Reservation failed")) {
            this.activity.shipment = (Shipment) response.getData();
            this.activity.openPayment(this.activity.shipment);
        }
    }
}
