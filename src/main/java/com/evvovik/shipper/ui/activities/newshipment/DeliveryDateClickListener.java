package com.evvovik.shipper.ui.activities.newshipment;

import android.support.v7.qd;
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
        qd datePickerFragment =  new qd();
        datePickerFragment.a(shipment.deliveryDateLabel.getText().toString());
        datePickerFragment.a(shipment.handler);
        // 7: result is the delivery date
        datePickerFragment.a(7);
        datePickerFragment.a(shipment.getSupportFragmentManager(), "DatePickerFragment");
    }
}
