package com.evvovik.shipper.ui.activities.newshipment;

import android.os.Message;
import android.support.v7.gd;
import android.support.v7.rq;
import android.support.v7.rr;

/**
 * On success the price is stored before message 10 shows the cost step, so that step can read it.
 */
class EstimateResponseCallback implements gd<rq> {
    final ActivityNewShipment shipment;

    EstimateResponseCallback(ActivityNewShipment shipment) {
        this.shipment = shipment;
    }

    @Override
    public void a(rq response) {
        shipment.hideProgress();
        if(shipment.handleResponse(shipment, response, "Cant calculate estimate.")){
            rr data = (rr) response.c();
            shipment.price = data.a();
            // 10: show the estimated cost step
            shipment.handler.sendMessage(Message.obtain(shipment.handler, 10));
        }
    }
}
