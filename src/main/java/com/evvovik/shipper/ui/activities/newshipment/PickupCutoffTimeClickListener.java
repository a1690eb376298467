package com.evvovik.shipper.ui.activities.newshipment;

import android.support.v7.qv;
import android.view.View;

/**
 * Opens a time picker preset from the pickup cutoff label. The result comes back as handler
 * message 6 and only sets the cutoff label.
 */
class PickupCutoffTimeClickListener implements View.OnClickListener {
    final ActivityNewShipment shipment;

    PickupCutoffTimeClickListener(ActivityNewShipment shipment) {
        this.shipment = shipment;
    }

    @Override
    public void onClick(View view) {
        qv timePickerFragment = new qv();
        timePickerFragment.a(shipment.pickupCutoffLabel.getText().toString());
        timePickerFragment.a(shipment.handler);
        // 6: result is the pickup cutoff time
        timePickerFragment.a(6);
        timePickerFragment.a(shipment.getSupportFragmentManager(), "TimePickerFragment");
    }
}
