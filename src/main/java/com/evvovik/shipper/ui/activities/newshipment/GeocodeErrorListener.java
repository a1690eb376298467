package com.evvovik.shipper.ui.activities.newshipment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.util.Log;
import android.widget.Toast;

/**
 * Hides progress and reports a failed geocode request; no result is returned, so the add-route
 * screen stays open.
 */
class GeocodeErrorListener implements Response.ErrorListener {
    final ActivityAddRoute route;

    GeocodeErrorListener(ActivityAddRoute route) {
        this.route = route;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        route.hideProgress();
        Log.d(route.logTag, "on error response on geocode");
        Toast.makeText(route, "Cant save location coords, bad response", Toast.LENGTH_SHORT).show();
    }
}
