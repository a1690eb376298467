/*
 * Handles a failed distance request for the reroute screen: the progress indicator is hidden first
 * so the screen does not stay busy, then a log line and a generic toast follow.
 */
package com.evvovik.shipper.ui.activities.notifications;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.util.Log;
import android.widget.Toast;

class DistanceErrorHandler implements Response.ErrorListener {
    final ActivityRerouteShipment activity;

    DistanceErrorHandler(ActivityRerouteShipment activity) {
        this.activity = activity;
    }

    public void onErrorResponse(VolleyError error) {
        this.activity.hideProgress();
        Log.d(this.activity.logTag, "onError getDistance");
        Toast.makeText(this.activity, "Bad response.", Toast.LENGTH_SHORT).show();
    }
}
