package com.evvovik.shipper.ui.activities.newshipment;

import android.support.v7.gd;
import android.support.v7.rq;

/**
 * Once support types load, all four step layouts are built. Load details is built from this
 * response.
 */
class SupportTypesCallback implements gd<rq> {
    final ActivityNewShipment shipment;

    SupportTypesCallback(ActivityNewShipment shipment) {
        this.shipment = shipment;
    }

    @Override
    public void a(rq response) {
        shipment.hideProgress();
        // When handleResponse fails, no layout is built. The error path instead builds them with
        // null.
        if(shipment.handleResponse(shipment, response, "")){
            shipment.setupRouteLayout();
            shipment.setupLoadDetailsLayout(response);
            shipment.setupSchedulingLayout();
            shipment.setupEstimatedCostLayout();
        }
    }
}
