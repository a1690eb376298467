package android.support.v7;

import android.util.Log;
import android.widget.Toast;

/**
 * On failure, hides the progress dialog, shows a toast and stops polling. Only the next refresh or
 * a new fragment will fetch locations again.
 */
class LocationsErrorListener implements gc {
    final ShipmentMapFragment fragment;

    LocationsErrorListener(ShipmentMapFragment fragmentMap) {
        this.fragment = fragmentMap;
    }

    public void a(gi error) {
        this.fragment.progressDialog.hide();
        Log.d("FragmentMap", "onError getTruckerLocations");
        Toast.makeText(this.fragment.m(), "Cant load shipment locations.", Toast.LENGTH_SHORT).show();
        Log.d("FragmentMap", "remove locations handler");

        this.fragment.refreshHandler.removeMessages(0);
    }
}
