package com.evvovik.shipper.ui.activities.newshipment;

import android.support.v7.TimePickerFragment;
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
        TimePickerFragment timePickerFragment = new TimePickerFragment();
        timePickerFragment.setTime(shipment.pickupReadyLabel.getText().toString());
        timePickerFragment.setHandler(shipment.handler);
        // 5: result is the pickup ready time
        timePickerFragment.setMessageWhat(5);
        timePickerFragment.show(shipment.getSupportFragmentManager(), "TimePickerFragment");
    }
}
