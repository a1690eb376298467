/*
 * Opens a date picker seeded with the current delivery date label text. The picked date comes back
 * as message 7, where ShipmentMessageHandler writes it as month/day/year without comparing it to
 * the pickup date.
 */
package com.evvovik.shipper.ui.activities.newshipment;

import android.support.v7.DatePickerFragment;
import android.view.View;

class DeliveryDateClickListener implements View.OnClickListener {
    final ActivityNewShipment activity;

    DeliveryDateClickListener(ActivityNewShipment activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        DatePickerFragment datePickerFragment =  new DatePickerFragment();
        datePickerFragment.setInitialDate(activity.deliveryDateLabel.getText().toString());
        datePickerFragment.setHandler(activity.handler);
        // 7: result is the delivery date
        datePickerFragment.setMessageWhat(7);
        datePickerFragment.show(activity.getSupportFragmentManager(), "DatePickerFragment");
    }
}
