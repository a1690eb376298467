/*
 * Handles the shipment fetched after a notification tap. It hides progress, stores the shipment on
 * activity.currentShipment and records which notification led here. It then opens payment or
 * reroute through ActivityNotifications, and each of those marks all cached notifications read
 * before starting the next screen.
 */
package com.evvovik.shipper.ui.activities.notifications;

import com.android.volley.Response;
import android.support.v7.ApiResponse;
import android.support.v7.Shipment;
import android.util.Log;
import android.widget.Toast;

/**
 * Routes by the status of the first entry in getStatuses(). Status 2 opens payment, 11 and 12 open reroute,
 * and anything else shows a notice. getStatuses() must not be empty, or get(0) throws.
 */
class ShipmentLoadResponseListener implements Response.Listener<ApiResponse> {
    final ActivityNotifications activity;
    final int notificationId;

    ShipmentLoadResponseListener(ActivityNotifications activity, int notificationId) {
        this.activity = activity;
        this.notificationId = notificationId;
    }

    @Override
    public void onResponse(ApiResponse response) {
        activity.hideProgress();
        if (activity.handleResponse(activity, response, "Cant load shipment")) {
            Log.d(activity.logTag, "proceed with payment");

            activity.currentShipment = (Shipment) response.getData();

            int currentStatus = activity.currentShipment.getStatuses().get(0).getStatus().getId();

            // Recorded before branching, so it is set even when only the notice is shown.
            // ActivityNotifications.onCreate deletes this id once reloadNotifications is true.
            ActivityNotifications.pendingNotificationId = notificationId;

            if(currentStatus == 2) {
                activity.openPayment(activity.currentShipment);
            } else if (currentStatus == 12 || currentStatus == 11) {
                activity.openReroute(activity.currentShipment);
            }  else {
                Toast.makeText(activity, "Status of this order has changed. Please check if payment has already been made or if acceptance was canceled by trucker.", Toast.LENGTH_LONG).show();
            }
        }
    }
}
