package com.evvovik.shipper.ui.activities.notifications;

import android.support.v7.gd;
import android.support.v7.rq;
import android.support.v7.sa;
import android.support.v7.sb;
import android.util.Log;
import android.widget.Toast;

/**
 * Routes by the status of the first entry in t(). Status 2 opens payment, 11 and 12 open reroute,
 * and anything else shows a notice. t() must not be empty, or get(0) throws.
 */
class ShipmentLoadResponseListener implements gd<rq> {
    final ActivityNotifications activity;
    final int notificationId;

    ShipmentLoadResponseListener(ActivityNotifications activity, int notificationId) {
        this.activity = activity;
        this.notificationId = notificationId;
    }

    @Override
    public void a(rq response) {
        activity.hideProgress();
        if (activity.handleResponse(activity, response, "Cant load shipment")) {
            Log.d(activity.logTag, "proceed with payment");

            activity.currentShipment = (sa) response.c();

            int currentStatus = ((sb) activity.currentShipment.t().get(0)).a().a();

            // Stored before navigating, so the next notifications screen can delete this
            // notification once the flow ends.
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
