/*
 * When the origin add button is tapped, posts a message with what 0 and the Integer 0 to the
 * activity's handler. 0 is the route type that handleRouteResult reads as the origin.
 */
package com.evvovik.shipper.ui.activities.newshipment;

import android.os.Message;
import android.util.Log;
import android.view.View;

class OriginAddClickListener implements View.OnClickListener{
    final ActivityNewShipment activity;

    OriginAddClickListener(ActivityNewShipment activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Log.d(activity.logTag, "add origin tap");
        activity.handler.sendMessage(Message.obtain(activity.handler, 0, Integer.valueOf(0)));
    }
}
