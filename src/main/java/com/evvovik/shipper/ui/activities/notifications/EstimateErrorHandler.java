/*
 * Handles a failed estimate request by hiding the progress indicator and logging; unlike the other
 * error handlers here it shows no toast, so the user gets no message.
 */
package com.evvovik.shipper.ui.activities.notifications;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.util.Log;

class EstimateErrorHandler implements Response.ErrorListener {
    final ActivityRerouteShipment activity;

    EstimateErrorHandler(ActivityRerouteShipment activity) {
        this.activity = activity;
    }

    public void onErrorResponse(VolleyError error) {
        this.activity.hideProgress();
        Log.d(this.activity.logTag, "on error response getEstimateCost");
    }
}
