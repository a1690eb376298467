package com.evvovik.shipper.ui.activities.newshipment;

import android.support.v7.gc;
import android.support.v7.gi;
import android.support.v7.rq;
import android.util.Log;

/**
 * Even when the support types request fails, the layouts are still built. Load details is built
 * with a null response, so setupLoadDetailsLayout must accept null.
 */
class SupportTypesErrorCallback implements gc {
    final ActivityNewShipment shipment;

    SupportTypesErrorCallback(ActivityNewShipment shipment) {
        this.shipment = shipment;
    }

    @Override
    public void a(gi error) {
        shipment.hideProgress();
        Log.d(shipment.logTag, "onError response on getting support types");
        shipment.setupRouteLayout();
        shipment.setupLoadDetailsLayout((rq) null);
        shipment.setupSchedulingLayout();
        shipment.setupEstimatedCostLayout();
    }
}
