/*
 * Receives the cost estimate reply. Progress is hidden first, whatever the outcome.
 * activity.handleResponse then decides success and is given the failure text. On success the price
 * is stored before message 10 is posted, so it is already set when showEstimatedCost runs.
 */
package com.evvovik.shipper.ui.activities.newshipment;

import android.os.Message;
import com.android.volley.Response;
import android.support.v7.ApiResponse;
import android.support.v7.Estimate;

class EstimateResponseCallback implements Response.Listener<ApiResponse> {
    final ActivityNewShipment activity;

    EstimateResponseCallback(ActivityNewShipment activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ApiResponse response) {
        activity.hideProgress();
        if(activity.handleResponse(activity, response, "Cant calculate estimate.")){
            // The cast expects a successful estimate reply to carry an Estimate.
            Estimate data = (Estimate) response.getData();
            activity.price = data.getPrice();
            // 10: show the estimated cost step
            activity.handler.sendMessage(Message.obtain(activity.handler, 10));
        }
    }
}
