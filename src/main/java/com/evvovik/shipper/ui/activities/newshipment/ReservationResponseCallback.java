package com.evvovik.shipper.ui.activities.newshipment;

import android.support.v7.gd;
import android.support.v7.rq;
import android.support.v7.sa;

/**
 * On success the reservation result is stored on the activity, then the approval screen opens.
 */
class ReservationResponseCallback implements gd<rq> {
    final ActivityNewShipment shipment;

    ReservationResponseCallback(ActivityNewShipment shipment) {
        this.shipment = shipment;
    }

    @Override
    public void a(rq response) {
        shipment.hideProgress();
        if(shipment.handleResponse(shipment, response, "Reservation failed.")){
            shipment.shipment = (sa) response.c();
            shipment.openOrderApproved();
        }
    }
}
