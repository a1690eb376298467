package com.evvovik.shipper.ui.activities.notifications;

import android.os.Message;
import android.support.v7.gd;
import android.support.v7.rq;
import android.support.v7.rr;

/**
 * Stores the estimated price, then message 2 shows it and marks the route as priced.
 */
class EstimateResponseHandler implements gd<rq> {
    final ActivityRerouteShipment activity;

    EstimateResponseHandler(ActivityRerouteShipment activity) {
        this.activity = activity;
    }

    public void a(rq response) {
        this.activity.hideLoading();
        if (this.activity.handleResponse(this.activity, response, "Cant calculate estimate.")) {
            rr priceResponse = (rr) response.c();
            this.activity.price = priceResponse.a();
            this.activity.handler.sendMessage(Message.obtain(this.activity.handler, 2));
        }
    }
}
