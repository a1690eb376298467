/*
 * Receives the reservation reply. Progress is hidden first. If handleResponse accepts the reply,
 * its data is stored as activity.shipment before openOrderApproved is called, so the shipment is
 * already set when that runs.
 */
package com.evvovik.shipper.ui.activities.newshipment;

import com.android.volley.Response;
import android.support.v7.ApiResponse;
import android.support.v7.Shipment;

class ReservationResponseCallback implements Response.Listener<ApiResponse> {
    final ActivityNewShipment activity;

    ReservationResponseCallback(ActivityNewShipment activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ApiResponse response) {
        activity.hideProgress();
        if(activity.handleResponse(activity, response, "Reservation failed.")){
            activity.shipment = (Shipment) response.getData();
            activity.openOrderApproved();
        }
    }
}
