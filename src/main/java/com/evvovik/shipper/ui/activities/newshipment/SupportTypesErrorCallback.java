package com.evvovik.shipper.ui.activities.newshipment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.support.v7.ApiResponse;
import android.util.Log;

/**
 * Even when the support types request fails, the layouts are still built. Load details is built
 * with a null response, so setupLoadDetailsLayout must accept null.
 */
class SupportTypesErrorCallback implements Response.ErrorListener {
    final ActivityNewShipment shipment;

    SupportTypesErrorCallback(ActivityNewShipment shipment) {
        this.shipment = shipment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        shipment.hideProgress();
        Log.d(shipment.logTag, "onError response on getting support types");
        shipment.setupRouteLayout();
        shipment.setupLoadDetailsLayout((ApiResponse) null);
        shipment.setupSchedulingLayout();
        shipment.setupEstimatedCostLayout();
    }
}
