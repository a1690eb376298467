package com.evvovik.shipper.ui.activities.newshipment;

import android.view.View;

/**
 * Confirm reserves the shipment, with no further check here.
 */
class ConfirmClickListener implements View.OnClickListener {
    final ActivityNewShipment shipment;

    ConfirmClickListener(ActivityNewShipment shipment) {
        this.shipment = shipment;
    }

    @Override
    public void onClick(View view) {
        shipment.reserveShipment();
    }
}
