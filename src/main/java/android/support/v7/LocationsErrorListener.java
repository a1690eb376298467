/*
 * Handles a failed truck-locations request. It hides the progress dialog and shows a toast if an
 * activity is still attached. It then removes pending refresh messages, which stops the periodic
 * polling.
 */
package android.support.v7;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class LocationsErrorListener implements Response.ErrorListener {
    final ShipmentMapFragment fragment;

    LocationsErrorListener(ShipmentMapFragment fragmentMap) {
        this.fragment = fragmentMap;
    }

    public void onErrorResponse(VolleyError error) {
        this.fragment.progressDialog.hide();
        Log.d("FragmentMap", "onError getTruckerLocations");
        // A fragment that has detached has no activity to show the toast on.
        if (this.fragment.getActivity() != null) {
            Toast.makeText(this.fragment.getActivity(), "Cant load shipment locations.", Toast.LENGTH_SHORT).show();
        }
        Log.d("FragmentMap", "remove locations handler");

        // Message 0 is the only one RefreshHandlerCallback acts on, so removing it ends the
        // ten-minute cycle until something posts it again.
        this.fragment.refreshHandler.removeMessages(0);
    }
}
