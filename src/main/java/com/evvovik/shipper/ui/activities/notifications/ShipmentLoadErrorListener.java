/*
 * On a network error while fetching a tapped notification's shipment, hides the progress indicator
 * shown by fetchShipment and shows a short notice. pendingNotificationId and currentShipment are
 * left unchanged.
 */
package com.evvovik.shipper.ui.activities.notifications;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.util.Log;
import android.widget.Toast;

class ShipmentLoadErrorListener implements Response.ErrorListener {
    final ActivityNotifications activity;

    ShipmentLoadErrorListener(ActivityNotifications activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError apiError) {
        activity.hideProgress();
        Log.d(activity.logTag, "get shipment on error");
        Toast.makeText(activity, "Cant load shipment.", Toast.LENGTH_SHORT).show();
    }
}
