/*
 * When the origin label is tapped, posts the same what-0 message as OriginAddClickListener. It
 * carries the Integer 0, the route type that handleRouteResult treats as the origin.
 */
package com.evvovik.shipper.ui.activities.newshipment;

import android.os.Message;
import android.util.Log;
import android.view.View;

class OriginClickListener implements View.OnClickListener {
    final ActivityNewShipment activity;

    OriginClickListener(ActivityNewShipment activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Log.d(activity.logTag, "add origin tap");
        activity.handler.sendMessage(Message.obtain(activity.handler, 0, Integer.valueOf(0)));
    }
}
