package com.evvovik.shipper.ui.activities.newshipment;

import android.os.Message;
import android.util.Log;
import android.view.View;

/**
 * Does the same as OriginClickListener, with what=0 and obj 0 for origin.
 */
class OriginAddClickListener implements View.OnClickListener{
    final ActivityNewShipment shipment;

    OriginAddClickListener(ActivityNewShipment shipment) {
        this.shipment = shipment;
    }

    @Override
    public void onClick(View view) {
        Log.d(shipment.logTag, "add origin tap");
        shipment.handler.sendMessage(Message.obtain(shipment.handler, 0, Integer.valueOf(0)));
    }
}
