/*
 * Opens a time picker seeded with the delivery ready label text. The result returns as message 8,
 * and ShipmentMessageHandler then also rewrites the delivery cutoff to two hours later, or to hour
 * 20 when the picked hour is 18 or later.
 */
package com.evvovik.shipper.ui.activities.newshipment;

import android.support.v7.TimePickerFragment;
import android.view.View;

class DeliveryReadyTimeClickListener implements View.OnClickListener {
    final ActivityNewShipment activity;

    DeliveryReadyTimeClickListener(ActivityNewShipment activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        TimePickerFragment timePickerFragment = new TimePickerFragment();
        timePickerFragment.setTime(activity.deliveryReadyLabel.getText().toString());
        timePickerFragment.setHandler(activity.handler);
        // 8: result is the delivery ready time
        timePickerFragment.setMessageWhat(8);
        timePickerFragment.show(activity.getSupportFragmentManager(), "TimePickerFragment");
    }
}
