package com.evvovik.shipper.ui.activities.notifications;

import android.support.v7.qv;
import android.view.View;

class ReadyTimePickerClickListener implements View.OnClickListener {
    final ActivityRerouteShipment activity;

    ReadyTimePickerClickListener(ActivityRerouteShipment activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        qv timePicker = new qv();
        timePicker.a(this.activity.readyTimeField.getText().toString());
        timePicker.a(this.activity.handler);
        // Code 8 sets the ready time and also resets the cutoff to the default two hours later.
        timePicker.a(8);
        timePicker.a(this.activity.getSupportFragmentManager(), "TimePickerFragment");
    }
}
