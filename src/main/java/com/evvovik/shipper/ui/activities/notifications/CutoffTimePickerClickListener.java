/*
 * Opens a time picker seeded with the current cutoff field text and wired to the activity handler
 * with what 9, which ShipmentMessageHandler formats back into the cutoff field.
 */
package com.evvovik.shipper.ui.activities.notifications;

import android.support.v7.TimePickerFragment;
import android.view.View;

class CutoffTimePickerClickListener implements View.OnClickListener {
    final ActivityRerouteShipment activity;

    CutoffTimePickerClickListener(ActivityRerouteShipment activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        TimePickerFragment timePicker = new TimePickerFragment();
        timePicker.setTime(this.activity.cutoffTimeField.getText().toString());
        timePicker.setHandler(this.activity.handler);
        timePicker.setMessageWhat(9);
        timePicker.show(this.activity.getSupportFragmentManager(), "TimePickerFragment");
    }
}
