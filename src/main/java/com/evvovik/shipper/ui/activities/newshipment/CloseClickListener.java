/*
 * Closes the new shipment form by unwinding the app's activity stack to ActivityDashboard and then
 * finishing the activity it was built with.
 */
package com.evvovik.shipper.ui.activities.newshipment;

import android.view.View;

import com.evvovik.shipper.ActivityDashboard;
import com.evvovik.shipper.EvvovikShipperApplication;

class CloseClickListener implements View.OnClickListener {
    final ActivityNewShipment activity;

    CloseClickListener(ActivityNewShipment activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        EvvovikShipperApplication.popTo(ActivityDashboard.class);
        activity.finish();
    }
}
