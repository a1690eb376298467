/*
 * Handles a failed distance request by hiding progress, logging, and showing a short "Bad
 * response." toast. No estimate is requested and currentStep is left as it was, so the user stays
 * on scheduling.
 */
package com.evvovik.shipper.ui.activities.newshipment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.util.Log;
import android.widget.Toast;

class DistanceErrorCallback implements Response.ErrorListener {
    final ActivityNewShipment activity;

    DistanceErrorCallback(ActivityNewShipment activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.hideProgress();
        Log.d(activity.logTag, "onError getDistance");
        Toast.makeText(activity, "Bad response.", Toast.LENGTH_SHORT).show();
    }
}
