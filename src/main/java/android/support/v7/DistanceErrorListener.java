package android.support.v7;

import android.util.Log;
import android.widget.Toast;

/**
 * Reports a distance of 0 on any request error, so the host always gets an answer.
 */
class DistanceErrorListener implements gc {
    final ShipmentMapFragment fragment;

    DistanceErrorListener(ShipmentMapFragment fragmentMap) {
        this.fragment = fragmentMap;
    }

    public void a(gi error) {
        Log.d("FragmentMap", "onError getDistance");
        Toast.makeText(this.fragment.m(), "Bad response.", Toast.LENGTH_SHORT).show();
        this.fragment.distanceCallback.onDistanceCalculated(0.0f);
    }
}
