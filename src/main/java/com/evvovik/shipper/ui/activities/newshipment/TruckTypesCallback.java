package com.evvovik.shipper.ui.activities.newshipment;

import com.android.volley.Response;
import android.support.v7.ApiResponse;

/**
 * Once truck types load, all four step layouts are built. Load details is built from this
 * response.
 */
class TruckTypesCallback implements Response.Listener<ApiResponse> {
    final ActivityNewShipment activity;

    TruckTypesCallback(ActivityNewShipment activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ApiResponse response) {
        // Hidden before the check, so it also goes away when handleResponse fails.
        activity.hideProgress();
        // When handleResponse fails, no layout is built. The error path instead builds them with
        // null.
        if(activity.handleResponse(activity, response, "")){
            // Same order as the error callback, which builds them with a null response.
            activity.setupRouteLayout();
            activity.setupLoadDetailsLayout(response);
            activity.setupSchedulingLayout();
            activity.setupEstimatedCostLayout();
        }
    }
}
