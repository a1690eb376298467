package android.support.v7;

import android.util.Log;

/**
 * A failed directions request is only logged; no route is drawn and no truck locations are
 * requested.
 */
class DirectionsErrorListener implements gc {
    final ShipmentMapFragment fragment;

    DirectionsErrorListener(ShipmentMapFragment fragmentMap) {
        this.fragment = fragmentMap;
    }

    public void a(gi error) {
        Log.d("FragmentMap", "directions url onError");
    }
}
