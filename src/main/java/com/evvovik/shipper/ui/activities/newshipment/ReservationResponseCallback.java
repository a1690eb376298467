package com.evvovik.shipper.ui.activities.newshipment;

import com.android.volley.Response;
import android.support.v7.ApiResponse;
import android.support.v7.Shipment;

/**
 * On success the reservation result is stored on the activity, then the approval screen opens.
 */
class ReservationResponseCallback implements Response.Listener<ApiResponse> {
    final ActivityNewShipment shipment;

    ReservationResponseCallback(ActivityNewShipment shipment) {
        this.shipment = shipment;
    }

    @Override
    public void onResponse(ApiResponse response) {
        shipment.hideProgress();
        if(shipment.handleResponse(shipment, response, "Reservation failed.")){
            shipment.shipment = (Shipment) response.getData();
            shipment.openOrderApproved();
        }
    }
}
