package com.evvovik.shipper.ui.activities.newshipment;

import com.android.volley.Response;
import android.support.v7.GeocodeResponse;
import android.util.Log;
import android.widget.Toast;

/**
 * Receives a geocode response for ActivityAddRoute and returns the result only when the status is
 * "ok".
 */
class GeocodeSuccessListener implements Response.Listener<GeocodeResponse> {
    final ActivityAddRoute route;
    final String address;

    GeocodeSuccessListener(ActivityAddRoute route, String address) {
        this.route = route;
        this.address = address;
    }

    @Override
    public void onResponse(GeocodeResponse response) {
        route.hideProgress();
        // Status comparison ignores case; with "ok", the first result supplies lat, lng and the
        // formatted address.
        if ( response.getStatus().toLowerCase().equals("ok") ) {
            route._lat = String.valueOf(response.getResults().get(0).getGeometry().getLocation().getLat());
            route._routeAddress = response.getResults().get(0).getFormattedAddress();
            route._lng = String.valueOf(response.getResults().get(0).getGeometry().getLocation().getLng());
            Log.d(route.logTag, "geocode lat = " + route._lat + ", lng = " + route._lng + ", for address = " + address);
            // Coordinates and address are filled in before returning the result.
            route.returnResult();
        } else {
            Toast.makeText(route, "Cant save location coords, check your address", Toast.LENGTH_SHORT).show();
        }
    }
}
