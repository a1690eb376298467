/*
 * Opens a date picker seeded with the date field text and wired to the activity handler with what
 * 7; ShipmentMessageHandler case 7 writes the chosen day, month and year back as month/day/year.
 */
package com.evvovik.shipper.ui.activities.notifications;

import android.support.v7.DatePickerFragment;
import android.view.View;

class DatePickerClickListener implements View.OnClickListener {
    final ActivityRerouteShipment activity;

    DatePickerClickListener(ActivityRerouteShipment activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        DatePickerFragment datePicker = new DatePickerFragment();
        datePicker.setInitialDate(this.activity.dateField.getText().toString());
        datePicker.setHandler(this.activity.handler);
        datePicker.setMessageWhat(7);
        datePicker.show(this.activity.getSupportFragmentManager(), "DatePickerFragment");
    }
}
