/*
 * Opens a time picker seeded with the current delivery cutoff label text. The picked time comes
 * back as message 9 on the activity's handler, and ShipmentMessageHandler writes it into that same
 * label with no check against the ready time.
 */
package com.evvovik.shipper.ui.activities.newshipment;

import android.support.v7.TimePickerFragment;
import android.view.View;

class DeliveryCutoffTimeClickListener implements View.OnClickListener {
    final ActivityNewShipment activity;

    DeliveryCutoffTimeClickListener(ActivityNewShipment activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        TimePickerFragment timePickerFragment = new TimePickerFragment();
        timePickerFragment.setTime(activity.deliveryCutoffLabel.getText().toString());
        timePickerFragment.setHandler(activity.handler);
        // 9: result is the delivery cutoff time
        timePickerFragment.setMessageWhat(9);
        timePickerFragment.show(activity.getSupportFragmentManager(), "TimePickerFragment");
    }
}
