package com.evvovik.shipper.ui.activities.newshipment;

import android.os.Message;
import com.android.volley.Response;
import android.support.v7.ApiResponse;
import android.support.v7.Estimate;

/**
 * On success the price is stored before message 10 shows the cost step, so that step can read it.
 */
class EstimateResponseCallback implements Response.Listener<ApiResponse> {
    final ActivityNewShipment shipment;

    EstimateResponseCallback(ActivityNewShipment shipment) {
        this.shipment = shipment;
    }

    @Override
    public void onResponse(ApiResponse response) {
        shipment.hideProgress();
        if(shipment.handleResponse(shipment, response, "Cant calculate estimate.")){
            Estimate data = (Estimate) response.getData();
            shipment.price = data.getPrice();
            // 10: show the estimated cost step
            shipment.handler.sendMessage(Message.obtain(shipment.handler, 10));
        }
    }
}
