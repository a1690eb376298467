/*
 * Sends the wizard back to the route step. It turns the load, scheduling and cost headers grey on
 * white and hides their sections, then gives the origin header the active black style and shows
 * the route section. It acts only when currentStep is 1 or more, so clicks before the flow has
 * passed the route step change nothing.
 */
package com.evvovik.shipper.ui.activities.newshipment;

import android.view.View;

import com.evvovik.shipper.R;

class ResetStepListener implements View.OnClickListener {
    final ActivityNewShipment activity;

    ResetStepListener(ActivityNewShipment activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Once currentStep is -1, clicks do nothing until a later step is reached.
        if(activity.currentStep >= 1){
            activity.loadHeader.setBackgroundResource(R.color.white);
            activity.loadHeaderLabel.setTextColor(activity.getResources().getColor(R.color.new_shipment_gray));
            activity.loadDetailsLayout.setVisibility(View.GONE);

            activity.scheduleHeader.setBackgroundResource(R.color.white);
            activity.scheduleHeaderLabel.setTextColor(activity.getResources().getColor(R.color.new_shipment_gray));
            activity.schedulingLayout.setVisibility(View.GONE);

            activity.costHeader.setBackgroundResource(R.color.white);
            activity.costHeaderLabel.setTextColor(activity.getResources().getColor(R.color.new_shipment_gray));
            activity.costLayout.setVisibility(View.GONE);

            activity.originHeader.setBackgroundResource(R.color.black);
            activity.originHeaderLabel.setTextColor(activity.getResources().getColor(R.color.white));
            activity.routeLayout.setVisibility(View.VISIBLE);

            // -1 is below the guard of every back listener, so ShowStepOneListener (2 or more) and
            // ShowStepTwoListener (10 or more) do nothing until a step message sets the value
            // again.
            activity.currentStep = -1;
        }
    }
}
