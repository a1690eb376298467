/*
 * When a destination add button is tapped, posts a message with what 0 and the Integer 1 to the
 * activity's handler. The value 1 matches the non-zero route type that handleRouteResult treats as
 * the destination.
 */
package com.evvovik.shipper.ui.activities.newshipment;

import android.os.Message;
import android.util.Log;
import android.view.View;

class DestinationAddClickListener implements View.OnClickListener {
    final ActivityNewShipment activity;

    DestinationAddClickListener(ActivityNewShipment activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Log.d(activity.logTag, "add destination tap");
        activity.handler.sendMessage(Message.obtain(activity.handler, 0, Integer.valueOf(1)));
    }
}
