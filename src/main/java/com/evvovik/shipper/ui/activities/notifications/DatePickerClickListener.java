package com.evvovik.shipper.ui.activities.notifications;

import android.support.v7.qd;
import android.view.View;

class DatePickerClickListener implements View.OnClickListener {
    final ActivityRerouteShipment activity;

    DatePickerClickListener(ActivityRerouteShipment activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        qd datePicker = new qd();
        datePicker.a(this.activity.dateField.getText().toString());
        datePicker.a(this.activity.handler);
        // Code 7 routes the picked date to the date field case in ShipmentMessageHandler.
        datePicker.a(7);
        datePicker.a(this.activity.getSupportFragmentManager(), "DatePickerFragment");
    }
}
