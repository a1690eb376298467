/*
 * Processes the distance lookup for a reroute and either advances the flow or ends it with a
 * toast. Only the first element of the first row is read. When both the top-level and the element
 * status equal "ok" in any letter case, the distance is stored on the activity and message 1 leads
 * ShipmentMessageHandler to call fetchPriceEstimate. On that path the progress indicator stays up
 * for the next request.
 */
package com.evvovik.shipper.ui.activities.notifications;

import android.os.Message;
import com.android.volley.Response;
import android.support.v7.DistanceResponse;
import android.support.v7.NumberFormatter;
import android.util.Log;
import android.widget.Toast;

class DistanceResponseHandler implements Response.Listener<DistanceResponse> {
    final ActivityRerouteShipment activity;

    DistanceResponseHandler(ActivityRerouteShipment activity) {
        this.activity = activity;
    }

    public void onResponse(DistanceResponse response) {
        if (response.getStatus().toLowerCase().equals("ok")) {
            if (response.getRows().get(0).getElements().get(0).getStatus().toLowerCase().equals("ok")) {
                // The value is in metres, and NumberFormatter turns it into a miles string.
                int distanceMeters = response.getRows().get(0).getElements().get(0).getDistance().getValue();
                this.activity.distance = NumberFormatter.metersToMilesString(distanceMeters);
                Log.d(this.activity.logTag, "distance = " + this.activity.distance);
                this.activity.handler.sendMessage(Message.obtain(this.activity.handler, 1));
                return;
            }
            this.activity.hideProgress();
            Toast.makeText(this.activity, "Cant calculate distance for this destination.", Toast.LENGTH_SHORT).show();
            return;
        }
        this.activity.hideProgress();
        Toast.makeText(this.activity, response.getStatus(), Toast.LENGTH_SHORT).show();
    }
}
