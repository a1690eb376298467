package com.evvovik.shipper.ui.activities.newshipment;

import android.os.Message;
import android.util.Log;
import android.view.View;

/**
 * Message what=0 with obj 0 asks the handler to open route entry for the origin.
 */
class OriginClickListener implements View.OnClickListener {
    final ActivityNewShipment shipment;

    OriginClickListener(ActivityNewShipment shipment) {
        this.shipment = shipment;
    }

    @Override
    public void onClick(View view) {
        Log.d(shipment.logTag, "add origin tap");
        shipment.handler.sendMessage(Message.obtain(shipment.handler, 0, Integer.valueOf(0)));
    }
}
