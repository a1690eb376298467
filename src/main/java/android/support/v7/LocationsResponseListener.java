package android.support.v7;

import android.util.Log;
import android.widget.Toast;

/**
 * Handles a truck-location response: interrupts, an empty result with a possible authorization
 * failure, or new data to draw.
 */
class LocationsResponseListener implements gd<ApiResponse> {
    final ShipmentMapFragment fragment;

    LocationsResponseListener(ShipmentMapFragment fragmentMap) {
        this.fragment = fragmentMap;
    }

    public void a(ApiResponse response) {

        // Responses arriving after the fragment has detached are ignored.
        if (this.fragment.m() != null) {

            if (response.getInterrupt() != null) {

                SessionManager.getInstance().handleInterrupt(this.fragment.m(), response.getInterrupt().getPayload());

            } else if (response.getStatus() == 0) {

                if (!response.getMessage().equals("")) {

                    // Quotes are stripped before comparing, because the message may arrive quoted.
                    if (response.getMessage().replace("\"", "").equals("User authorization failed")) {

                        Toast.makeText(this.fragment.m(), response.getMessage() + ", logging out...", Toast.LENGTH_SHORT).show();

                        SessionManager.getInstance().logout(this.fragment.m());
                    }
                }

                Log.d("FragmentMap", "no locations at the moment");
            } else {

                ShipmentLocationList locationList = (ShipmentLocationList) response.getData();

                this.fragment.locations = locationList.getLocations();

                ShipmentMapFragment.accessDrawLocations(this.fragment, this.fragment.locations);
            }
        }
    }
}
