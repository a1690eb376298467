/*
 * Starts reroute submission when tapped by calling the activity's submitReroute, with no checks of
 * its own.
 */
package com.evvovik.shipper.ui.activities.notifications;

import android.view.View;

class ProceedClickListener implements View.OnClickListener {
    final ActivityRerouteShipment activity;

    ProceedClickListener(ActivityRerouteShipment activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.submitReroute();
    }
}
