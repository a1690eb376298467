/*
 * Handles a successful directions reply. It adds the parsed route points to the fragment's route
 * line options and draws them. It then starts loading truck locations: through the refresh
 * handler, which keeps polling, when the map should refresh, or with a single request otherwise.
 */
package android.support.v7;

import android.util.Log;

import com.android.volley.Response;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

class DirectionsResponseListener implements Response.Listener<DirectionsResponse> {
    final ShipmentMapFragment fragment;

    DirectionsResponseListener(ShipmentMapFragment fragmentMap) {
        this.fragment = fragmentMap;
    }

    public void onResponse(DirectionsResponse response) {

        Log.d("FragmentMap", "directions url onResponse");

        // parseDirections returns an empty list for a failed or empty reply, so an empty line is
        // added then.
        ArrayList<LatLng> directions = this.fragment.parseDirections(response);

        for (int i = 0; i < directions.size(); i++) {

            this.fragment.directionsLine.add(directions.get(i));
        }

        this.fragment.googleMap.addPolyline(this.fragment.directionsLine);

        if (this.fragment.shouldRefreshMap) {

            Log.d("FragmentMap", "send locations handler");

            this.fragment.refreshHandler.sendMessage(this.fragment.refreshHandler.obtainMessage(0));
        } else {
            this.fragment.requestLocations();
        }
    }
}
