package com.evvovik.shipper.ui.activities.newshipment;

import android.support.v7.gc;
import android.support.v7.gi;
import android.util.Log;
import android.widget.Toast;

/**
 * Hides progress and reports a failed geocode request; no result is returned, so the add-route
 * screen stays open.
 */
class GeocodeErrorListener implements gc {
    final ActivityAddRoute route;

    GeocodeErrorListener(ActivityAddRoute route) {
        this.route = route;
    }

    @Override
    public void a(gi error) {
        route.hideProgress();
        Log.d(route.logTag, "on error response on geocode");
        Toast.makeText(route, "Cant save location coords, bad response", Toast.LENGTH_SHORT).show();
    }
}
