/*
 * A tap posts message what 0 carrying Integer 1 to the reroute activity's handler, the same
 * message AddDestinationClickListener sends, and ShipmentMessageHandler case 0 hands it to
 * openAddRoute.
 */
package com.evvovik.shipper.ui.activities.notifications;

import android.os.Message;
import android.util.Log;
import android.view.View;

class AddDestinationViewClickListener implements View.OnClickListener {
    final ActivityRerouteShipment activity;

    AddDestinationViewClickListener(ActivityRerouteShipment activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        Log.d(this.activity.logTag, "add destination tap");
        this.activity.handler.sendMessage(Message.obtain(this.activity.handler, 0, Integer.valueOf(1)));
    }
}
