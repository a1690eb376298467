package com.evvovik.shipper.ui.activities.newshipment;

import com.android.volley.Response;
import android.support.v7.ApiResponse;

/**
 * Once support types load, all four step layouts are built. Load details is built from this
 * response.
 */
class SupportTypesCallback implements Response.Listener<ApiResponse> {
    final ActivityNewShipment shipment;

    SupportTypesCallback(ActivityNewShipment shipment) {
        this.shipment = shipment;
    }

    @Override
    public void onResponse(ApiResponse response) {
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
