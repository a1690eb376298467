/*
 * Forwards each click to the owning activity's reserveShipment call; the listener keeps no state
 * of its own besides that activity reference.
 */
package com.evvovik.shipper.ui.activities.newshipment;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    final ActivityNewShipment activity;

    ConfirmClickListener(ActivityNewShipment activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.reserveShipment();
    }
}
