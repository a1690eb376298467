/*
 * Handles a geocoding reply for ActivityAddRoute and hides progress first on every reply. If the
 * status matches "ok" ignoring case, the first result supplies the latitude and longitude, stored
 * as strings, and the formatted address replaces _routeAddress, and then returnResult runs with
 * those fields set. Any other status only shows a toast and returns nothing. The address field is
 * the input string and is used only in the log line.
 */
package com.evvovik.shipper.ui.activities.newshipment;

import com.android.volley.Response;
import android.support.v7.GeocodeResponse;
import android.util.Log;
import android.widget.Toast;

class GeocodeSuccessListener implements Response.Listener<GeocodeResponse> {
    final ActivityAddRoute activity;
    final String address;

    GeocodeSuccessListener(ActivityAddRoute activity, String address) {
        this.activity = activity;
        this.address = address;
    }

    @Override
    public void onResponse(GeocodeResponse response) {
        activity.hideProgress();
        if ( response.getStatus().toLowerCase().equals("ok") ) {
            // Reads only the first result, so an "ok" status is relied on to come with at least
            // one entry. For example, a status of "OK" passes the check, and results[0] supplies
            // all three values.
            activity._lat = String.valueOf(response.getResults().get(0).getGeometry().getLocation().getLat());
            activity._routeAddress = response.getResults().get(0).getFormattedAddress();
            activity._lng = String.valueOf(response.getResults().get(0).getGeometry().getLocation().getLng());
            Log.d(activity.logTag, "geocode lat = " + activity._lat + ", lng = " + activity._lng + ", for address = " + address);
            activity.returnResult();
        } else {
            Toast.makeText(activity, "Cant save location coords, check your address", Toast.LENGTH_SHORT).show();
        }
    }
}
