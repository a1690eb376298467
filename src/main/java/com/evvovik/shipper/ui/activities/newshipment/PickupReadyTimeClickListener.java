package com.evvovik.shipper.ui.activities.newshipment;

import android.support.v7.qv;
import android.view.View;

/**
 * Opens a time picker preset from the pickup ready label. The result arrives as handler message 5,
 * which also resets the cutoff.
 */
class PickupReadyTimeClickListener implements View.OnClickListener {
    final ActivityNewShipment shipment;

    PickupReadyTimeClickListener(ActivityNewShipment shipment) {
        this.shipment = shipment;
    }

    @Override
    public void onClick(View view) {
        qv timePickerFragment = new qv();
        timePickerFragment.a(shipment.pickupReadyLabel.getText().toString());
        timePickerFragment.a(shipment.handler);
        // 5: result is the pickup ready time
        timePickerFragment.a(5);
        timePickerFragment.a(shipment.getSupportFragmentManager(), "TimePickerFragment");
    }
}
