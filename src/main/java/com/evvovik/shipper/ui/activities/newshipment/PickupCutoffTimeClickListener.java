/*
 * Opens a time picker seeded with the pickup cutoff label text. The result returns as message 6,
 * which only overwrites that label. The ready-before-cutoff rule is enforced later by
 * ScheduleValidationListener.
 */
package com.evvovik.shipper.ui.activities.newshipment;

import android.support.v7.TimePickerFragment;
import android.view.View;

class PickupCutoffTimeClickListener implements View.OnClickListener {
    final ActivityNewShipment activity;

    PickupCutoffTimeClickListener(ActivityNewShipment activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        TimePickerFragment timePickerFragment = new TimePickerFragment();
        timePickerFragment.setTime(activity.pickupCutoffLabel.getText().toString());
        timePickerFragment.setHandler(activity.handler);
        // 6: result is the pickup cutoff time
        timePickerFragment.setMessageWhat(6);
        timePickerFragment.show(activity.getSupportFragmentManager(), "TimePickerFragment");
    }
}
