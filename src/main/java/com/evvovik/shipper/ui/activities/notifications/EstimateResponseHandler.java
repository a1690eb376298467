/*
 * Handles the price estimate reply. The progress indicator is hidden before the result is checked.
 * When the activity's handleResponse accepts the reply, the Estimate price is stored and message 2
 * tells ShipmentMessageHandler to show the estimate.
 */
package com.evvovik.shipper.ui.activities.notifications;

import android.os.Message;
import com.android.volley.Response;
import android.support.v7.ApiResponse;
import android.support.v7.Estimate;

class EstimateResponseHandler implements Response.Listener<ApiResponse> {
    final ActivityRerouteShipment activity;

    EstimateResponseHandler(ActivityRerouteShipment activity) {
        this.activity = activity;
    }

    public void onResponse(ApiResponse response) {
        this.activity.hideProgress();
        if (this.activity.handleResponse(this.activity, response, "Cant calculate estimate.")) {
            Estimate estimate = (Estimate) response.getData();
            this.activity.price = estimate.getPrice();
            this.activity.handler.sendMessage(Message.obtain(this.activity.handler, 2));
        }
    }
}
