/*
 * Opens a time picker seeded with the pickup ready label text. The result returns as message 5,
 * where ShipmentMessageHandler also sets the pickup cutoff two hours later, or to hour 20 for
 * picked hours of 18 and above.
 */
package com.evvovik.shipper.ui.activities.newshipment;

import android.support.v7.TimePickerFragment;
import android.view.View;

class PickupReadyTimeClickListener implements View.OnClickListener {
    final ActivityNewShipment activity;

    PickupReadyTimeClickListener(ActivityNewShipment activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        TimePickerFragment timePickerFragment = new TimePickerFragment();
        timePickerFragment.setTime(activity.pickupReadyLabel.getText().toString());
        timePickerFragment.setHandler(activity.handler);
        // 5: result is the pickup ready time
        timePickerFragment.setMessageWhat(5);
        timePickerFragment.show(activity.getSupportFragmentManager(), "TimePickerFragment");
    }
}
