/*
 * Handles a failed reservation request by hiding progress, logging, and showing a "Reservation
 * failed" toast. activity.shipment is not touched and openOrderApproved is not called, so the user
 * stays on the current step.
 */
package com.evvovik.shipper.ui.activities.newshipment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.util.Log;
import android.widget.Toast;

class ReservationErrorCallback implements Response.ErrorListener {
    final ActivityNewShipment activity;

    ReservationErrorCallback(ActivityNewShipment activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.hideProgress();
        Log.d(activity.logTag, "on error response on create new shipment");
        Toast.makeText(activity, "Reservation failed", Toast.LENGTH_SHORT).show();
    }
}
