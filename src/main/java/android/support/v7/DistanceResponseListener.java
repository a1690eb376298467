package android.support.v7;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;

/**
 * Turns the distance-matrix result into miles for the host. While the fragment is attached, every
 * outcome reports a value, with 0 on failure.
 */
class DistanceResponseListener implements Response.Listener<DistanceResponse> {
    final ShipmentMapFragment fragment;
    final int[] distance;

    DistanceResponseListener(ShipmentMapFragment fragmentMap, int[] distance) {
        this.fragment = fragmentMap;
        this.distance = distance;
    }

    public void onResponse(DistanceResponse response) {
        String milesDistance;

        // A reply after the fragment detached has no one to report to.
        if (this.fragment.distanceCallback == null) return;

        if (response.getStatus().toLowerCase().equals("ok")) {

            // Only the first row and element are read, matching the single origin and destination
            // that were sent.
            if (response.getRows().get(0).getElements().get(0).getStatus().toLowerCase().equals("ok")) {

                this.distance[0] = response.getRows().get(0).getElements().get(0).getDistance().getValue();

                milesDistance = NumberFormatter.metersToMilesString(this.distance[0]);

                Log.d("FragmentMap", "distance = " + this.distance[0]);

                this.fragment.distanceCallback.onDistanceCalculated( Float.parseFloat( milesDistance ) );

            } else {

                Toast.makeText(this.fragment.getActivity(), response.getRows().get(0).getElements().get(0).getStatus(), Toast.LENGTH_SHORT).show();
                this.fragment.distanceCallback.onDistanceCalculated( 0.0f );
            }

        } else {

            Toast.makeText(this.fragment.getActivity(), response.getStatus(), Toast.LENGTH_SHORT).show();
            this.fragment.distanceCallback.onDistanceCalculated( 0.0f );
        }
    }
}
