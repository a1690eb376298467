/*
 * Handles the backend's truck-locations reply and ignores it if the fragment has no activity. An
 * interrupt opens the rating screen. Status 0 means there are no locations, and it logs out when
 * authorization failed. Any other status stores the list's children on the fragment and draws
 * them.
 */
package android.support.v7;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;

class LocationsResponseListener implements Response.Listener<ApiResponse> {
    final ShipmentMapFragment fragment;

    LocationsResponseListener(ShipmentMapFragment fragmentMap) {
        this.fragment = fragmentMap;
    }

    public void onResponse(ApiResponse response) {

        if (this.fragment.getActivity() != null) {

            if (response.getInterrupt() != null) {

                // An interrupt takes precedence over the status, and no locations are drawn for
                // that reply.
                FeedHelper.getInstance().openRating(this.fragment.getActivity(), response.getInterrupt().getPayload());

            } else if (response.getStatus() == 0) {

                if (!response.getMessage().equals("")) {

                    // Quotes are stripped before comparing, so the message still matches when it
                    // arrives wrapped in double quotes.
                    if (response.getMessage().replace("\"", "").equals("User authorization failed")) {

                        Toast.makeText(this.fragment.getActivity(), response.getMessage() + ", logging out...", Toast.LENGTH_SHORT).show();

                        FeedHelper.getInstance().logout(this.fragment.getActivity());
                    }
                }

                Log.d("FragmentMap", "no locations at the moment");
            } else {

                // Any status other than 0 requires the data to be a ShipmentLocationList, or this
                // cast throws.
                ShipmentLocationList locationList = (ShipmentLocationList) response.getData();

                this.fragment.locations = locationList.getChildren();

                this.fragment.drawLocations(this.fragment.locations);
            }
        }
    }
}
