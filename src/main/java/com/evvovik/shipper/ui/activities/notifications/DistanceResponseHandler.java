package com.evvovik.shipper.ui.activities.notifications;

import android.os.Message;
import android.support.v7.gd;
import android.support.v7.qx;
import android.support.v7.sx;
import android.support.v7.sz;
import android.support.v7.ta;
import android.util.Log;
import android.widget.Toast;

/**
 * Handles the distance response; only a top-level "ok" and an "ok" first element continue to the
 * estimate step.
 */
class DistanceResponseHandler implements gd<sx> {
    final ActivityRerouteShipment activity;

    DistanceResponseHandler(ActivityRerouteShipment activity) {
        this.activity = activity;
    }

    public void a(sx response) {
        if (response.a().toLowerCase().equals("ok")) {
            // Reads just the first row's first element; an empty list throws instead of showing a
            // toast.
            if (((sz) ((ta) response.b().get(0)).a().get(0)).a().toLowerCase().equals("ok")) {
                int distance = ((sz) ((ta) response.b().get(0)).a().get(0)).b().a();
                this.activity.distance = qx.a(distance);
                Log.d(this.activity.logTag, "distance = " + this.activity.distance);
                // Message 1 makes ShipmentMessageHandler request the price estimate, so loading
                // stays visible until that finishes.
                this.activity.handler.sendMessage(Message.obtain(this.activity.handler, 1));
                return;
            }
            this.activity.hideLoading();
            Toast.makeText(this.activity, "Cant calculate distance for this destination.", Toast.LENGTH_SHORT).show();
            return;
        }
        this.activity.hideLoading();
        Toast.makeText(this.activity, response.a(), Toast.LENGTH_SHORT).show();
    }
}
