/*
 * Forwards a tap on the add-destination control to the reroute activity's handler as message what
 * 0 with obj 1, which ShipmentMessageHandler case 0 unboxes and passes to openAddRoute.
 */
package com.evvovik.shipper.ui.activities.notifications;

import android.os.Message;
import android.util.Log;
import android.view.View;

class AddDestinationClickListener implements View.OnClickListener {
    final ActivityRerouteShipment activity;

    AddDestinationClickListener(ActivityRerouteShipment activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Log.d(this.activity.logTag, "add destination tap");
        this.activity.handler.sendMessage(Message.obtain(this.activity.handler, 0, Integer.valueOf(1)));
    }
}
