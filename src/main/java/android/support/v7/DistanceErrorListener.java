package android.support.v7;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Reports a distance of 0 on any request error, so an attached host always gets an answer.
 */
class DistanceErrorListener implements Response.ErrorListener {
    final ShipmentMapFragment fragment;

    DistanceErrorListener(ShipmentMapFragment fragmentMap) {
        this.fragment = fragmentMap;
    }

    public void onErrorResponse(VolleyError error) {
        Log.d("FragmentMap", "onError getDistance");
        // A failure after the fragment detached has no one to report to.
        if (this.fragment.distanceCallback == null) return;
        Toast.makeText(this.fragment.getActivity(), "Bad response.", Toast.LENGTH_SHORT).show();
        this.fragment.distanceCallback.onDistanceCalculated(0.0f);
    }
}
