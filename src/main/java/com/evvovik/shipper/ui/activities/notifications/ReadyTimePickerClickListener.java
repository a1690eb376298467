/*
 * Opens a time picker seeded with the ready time field and wired to the activity handler with what
 * 8; ShipmentMessageHandler case 8 fills the ready field and also derives a default cutoff.
 */
package com.evvovik.shipper.ui.activities.notifications;

import android.support.v7.TimePickerFragment;
import android.view.View;

class ReadyTimePickerClickListener implements View.OnClickListener {
    final ActivityRerouteShipment activity;

    ReadyTimePickerClickListener(ActivityRerouteShipment activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        TimePickerFragment timePicker = new TimePickerFragment();
        timePicker.setTime(this.activity.readyTimeField.getText().toString());
        timePicker.setHandler(this.activity.handler);
        timePicker.setMessageWhat(8);
        timePicker.show(this.activity.getSupportFragmentManager(), "TimePickerFragment");
    }
}
