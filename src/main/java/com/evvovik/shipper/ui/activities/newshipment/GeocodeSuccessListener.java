package com.evvovik.shipper.ui.activities.newshipment;

import android.support.v7.gd;
import android.support.v7.tc;
import android.util.Log;
import android.widget.Toast;

/**
 * Receives a geocode response for ActivityAddRoute and returns the result only when the status is
 * "ok".
 */
class GeocodeSuccessListener implements gd<tc> {
    final ActivityAddRoute route;
    final String address;

    GeocodeSuccessListener(ActivityAddRoute route, String address) {
        this.route = route;
        this.address = address;
    }

    @Override
    public void a(tc response) {
        route.hideProgress();
        // Status comparison ignores case; with "ok", the first result supplies lat, lng and the
        // formatted address.
        if ( response.a().toLowerCase().equals("ok") ) {
            route.lat = String.valueOf(response.b().get(0).a().a().a());
            route.address = response.b().get(0).b();
            route.lng = String.valueOf(response.b().get(0).a().a().b());
            Log.d(route.logTag, "geocode lat = " + route.lat + ", lng = " + route.lng + ", for address = " + address);
            // Coordinates and address are filled in before returning the result.
            route.returnResult();
        } else {
            Toast.makeText(route, "Cant save location coords, check your address", Toast.LENGTH_SHORT).show();
        }
    }
}
