/*
 * Handles a failed cost estimate request by hiding progress and logging. Unlike the other error
 * callbacks it shows no toast, so the user gets no message.
 */
package com.evvovik.shipper.ui.activities.newshipment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.util.Log;

class EstimateErrorCallback implements Response.ErrorListener {
    final ActivityNewShipment activity;

    EstimateErrorCallback(ActivityNewShipment activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.hideProgress();
        Log.d(activity.logTag, "on error response getEstimateCost");
    }
}
