package com.evvovik.shipper.ui.activities.newshipment;

import android.os.Message;
import android.util.Log;
import android.view.View;

/**
 * Does the same as DestinationClickListener, with what=0 and obj 1 for destination.
 */
class DestinationAddClickListener implements View.OnClickListener {
    final ActivityNewShipment shipment;

    DestinationAddClickListener(ActivityNewShipment shipment) {
        this.shipment = shipment;
    }

    @Override
    public void onClick(View view) {
        Log.d(shipment.logTag, "add destination tap");
        shipment.handler.sendMessage(Message.obtain(shipment.handler, 0, Integer.valueOf(1)));
    }
}
