/*
 * Handles a failed reservation request on the reroute screen by hiding the progress indicator,
 * logging a line about creating a new shipment and showing a short failure toast.
 */
package com.evvovik.shipper.ui.activities.notifications;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.util.Log;
import android.widget.Toast;

class ReservationErrorHandler implements Response.ErrorListener {
    final ActivityRerouteShipment activity;

    ReservationErrorHandler(ActivityRerouteShipment activity) {
        this.activity = activity;
    }

    public void onErrorResponse(VolleyError error) {
        this.activity.hideProgress();
        Log.d(this.activity.logTag, "on error response on create new shipment");
        Toast.makeText(this.activity, "Reservation failed", Toast.LENGTH_SHORT).show();
    }
}
