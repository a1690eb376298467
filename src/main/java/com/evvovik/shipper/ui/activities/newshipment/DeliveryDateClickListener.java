package com.evvovik.shipper.ui.activities.newshipment;

import android.support.v7.DatePickerFragment;
import android.view.View;

/**
 * Opens a date picker preset from the delivery date label. The result returns as handler message
 * 7, with no check against the pickup date there.
 */
class DeliveryDateClickListener implements View.OnClickListener {
    final ActivityNewShipment shipment;

    DeliveryDateClickListener(ActivityNewShipment shipment) {
        this.shipment = shipment;
    }

    @Override
    public void onClick(View view) {
        DatePickerFragment datePickerFragment =  new DatePickerFragment();
        datePickerFragment.setInitialDate(shipment.deliveryDateLabel.getText().toString());
        datePickerFragment.setHandler(shipment.handler);
        // 7: result is the delivery date
        datePickerFragment.setMessageWhat(7);
        datePickerFragment.show(shipment.getSupportFragmentManager(), "DatePickerFragment");
    }
}
