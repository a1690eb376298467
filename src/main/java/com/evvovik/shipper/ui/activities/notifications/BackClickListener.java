/*
 * Closes the reroute screen when tapped by calling finish on the owning activity.
 */
package com.evvovik.shipper.ui.activities.notifications;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final ActivityRerouteShipment activity;

    BackClickListener(ActivityRerouteShipment activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.finish();
    }
}
