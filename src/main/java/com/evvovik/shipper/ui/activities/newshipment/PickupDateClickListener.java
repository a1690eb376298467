/*
 * Opens a date picker seeded with the pickup date label text. The result returns as message 4.
 * ShipmentMessageHandler writes it and also moves the delivery date up to the pickup date when
 * delivery would otherwise fall earlier.
 */
package com.evvovik.shipper.ui.activities.newshipment;

import android.support.v7.DatePickerFragment;
import android.view.View;

class PickupDateClickListener implements View.OnClickListener {
    final ActivityNewShipment activity;

    PickupDateClickListener(ActivityNewShipment activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        DatePickerFragment datePickerFragment =  new DatePickerFragment();
        datePickerFragment.setInitialDate(activity.pickupDateLabel.getText().toString());
        datePickerFragment.setHandler(activity.handler);
        // 4: result is the pickup date
        datePickerFragment.setMessageWhat(4);
        // Only the pickup date picker sets this flag; the delivery date picker leaves it at its
        // default.
        datePickerFragment.setChanged(true);
        datePickerFragment.show(activity.getSupportFragmentManager(), "DatePickerFragment");
    }
}
