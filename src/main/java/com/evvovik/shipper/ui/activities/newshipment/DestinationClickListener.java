package com.evvovik.shipper.ui.activities.newshipment;

import android.os.Message;
import android.util.Log;
import android.view.View;

/**
 * Message what=0 with obj 1 asks the handler to open route entry for the destination.
 */
class DestinationClickListener implements View.OnClickListener {
    final ActivityNewShipment shipment;

    DestinationClickListener(ActivityNewShipment shipment) {
        this.shipment = shipment;
    }

    @Override
    public void onClick(View view) {
        Log.d(shipment.logTag, "add destination tap");
        shipment.handler.sendMessage(Message.obtain(shipment.handler, 0, Integer.valueOf(1)));
    }
}
