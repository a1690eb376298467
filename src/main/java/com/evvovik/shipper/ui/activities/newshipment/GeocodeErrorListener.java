/*
 * Handles a failed geocoding request for ActivityAddRoute. It hides progress, logs and shows a
 * short toast. It does not touch _lat, _lng or _routeAddress, and it does not call returnResult,
 * so no route point goes back to the caller.
 */
package com.evvovik.shipper.ui.activities.newshipment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.util.Log;
import android.widget.Toast;

class GeocodeErrorListener implements Response.ErrorListener {
    final ActivityAddRoute activity;

    GeocodeErrorListener(ActivityAddRoute activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.hideProgress();
        Log.d(activity.logTag, "on error response on geocode");
        Toast.makeText(activity, "Cant save location coords, bad response", Toast.LENGTH_SHORT).show();
    }
}
