/*
 * Handles the distance lookup reply that follows a successful schedule check. Both the overall
 * status and the status of the single origin-to-destination element must be "ok". If they are, the
 * distance is stored on the activity as a string and message 3 is posted, so
 * ShipmentMessageHandler goes on to request the cost estimate. Any other status hides progress and
 * shows the raw status text as a toast.
 */
package com.evvovik.shipper.ui.activities.newshipment;

import android.os.Message;
import com.android.volley.Response;
import android.support.v7.DistanceResponse;
import android.support.v7.NumberFormatter;
import android.util.Log;
import android.widget.Toast;

class DistanceResponseCallback implements Response.Listener<DistanceResponse> {
    final ActivityNewShipment activity;

    DistanceResponseCallback(ActivityNewShipment activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(DistanceResponse response) {
        // The status comparison ignores case, so "OK" and "ok" both pass.
        if(response.getStatus().toLowerCase().equals("ok")){
            // Only the first element of the first row is read, so the reply is expected to hold at
            // least one of each.
            if(response.getRows().get(0).getElements().get(0).getStatus().toLowerCase().equals("ok")){
                int dist = response.getRows().get(0).getElements().get(0).getDistance().getValue();
                // The raw distance is converted by NumberFormatter.metersToMilesString before it is stored.
                activity.distance = NumberFormatter.metersToMilesString(dist);
                Log.d(activity.logTag, "distance = " + activity.distance);
                // 3: request the cost estimate
                activity.handler.sendMessage(Message.obtain(activity.handler, 3));
            } else{
                // Progress is hidden only on the failure paths; on success it stays visible
                // through the estimate request.
                activity.hideProgress();
                Toast.makeText(activity, response.getRows().get(0).getElements().get(0).getStatus(), Toast.LENGTH_SHORT).show();
            }
        } else{
            activity.hideProgress();
            Toast.makeText(activity, response.getStatus(), Toast.LENGTH_SHORT).show();
        }
    }
}
