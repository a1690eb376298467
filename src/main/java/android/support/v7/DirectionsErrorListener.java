/*
 * Handles a failed directions request by logging it only, so no route line is drawn and no
 * location loading starts.
 */
package android.support.v7;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class DirectionsErrorListener implements Response.ErrorListener {
    final ShipmentMapFragment fragment;

    DirectionsErrorListener(ShipmentMapFragment fragmentMap) {
        this.fragment = fragmentMap;
    }

    public void onErrorResponse(VolleyError error) {
        Log.d("FragmentMap", "directions url onError");
    }
}
