package com.evvovik.shipper.ui.activities.newshipment;

import android.support.v7.gc;
import android.support.v7.gi;
import android.util.Log;

/**
 * Ends the busy state after a failed estimate request and only logs it, without a toast.
 */
class EstimateErrorCallback implements gc {
    final ActivityNewShipment shipment;

    EstimateErrorCallback(ActivityNewShipment shipment) {
        this.shipment = shipment;
    }

    @Override
    public void a(gi error) {
        shipment.hideProgress();
        Log.d(shipment.logTag, "on error response getEstimateCost");
    }
}
