package com.evvovik.shipper.ui.activities.newshipment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.util.Log;

/**
 * Ends the busy state after a failed estimate request and only logs it, without a toast.
 */
class EstimateErrorCallback implements Response.ErrorListener {
    final ActivityNewShipment shipment;

    EstimateErrorCallback(ActivityNewShipment shipment) {
        this.shipment = shipment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        shipment.hideProgress();
        Log.d(shipment.logTag, "on error response getEstimateCost");
    }
}
