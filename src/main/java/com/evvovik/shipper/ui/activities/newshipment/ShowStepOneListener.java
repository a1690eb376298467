/*
 * Brings the load details step back from scheduling or cost. It turns the scheduling and cost
 * headers grey and hides their sections, hides the route section, and shows the load section under
 * an active black header.
 */
package com.evvovik.shipper.ui.activities.newshipment;

import android.view.View;

import com.evvovik.shipper.R;

/**
 * Goes back to the load details step. It acts only once the flow has reached scheduling or beyond
 * (currentStep 2 or 10), so the steps not yet reached stay closed.
 */
class ShowStepOneListener implements View.OnClickListener {
    final ActivityNewShipment activity;

    ShowStepOneListener(ActivityNewShipment activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if(activity.currentStep >= 2){
            activity.scheduleHeader.setBackgroundResource(R.color.white);
            activity.scheduleHeaderLabel.setTextColor(activity.getResources().getColor(R.color.new_shipment_gray));
            activity.schedulingLayout.setVisibility(View.GONE);

            activity.costHeader.setBackgroundResource(R.color.white);
            activity.costHeaderLabel.setTextColor(activity.getResources().getColor(R.color.new_shipment_gray));
            activity.costLayout.setVisibility(View.GONE);

            // The origin header keeps the active black style even though its section is hidden.
            activity.originHeader.setBackgroundResource(R.color.black);
            activity.originHeaderLabel.setTextColor(activity.getResources().getColor(R.color.white));
            activity.routeLayout.setVisibility(View.GONE);

            activity.loadHeader.setBackgroundResource(R.color.black);
            activity.loadHeaderLabel.setTextColor(activity.getResources().getColor(R.color.white));
            activity.loadDetailsLayout.setVisibility(View.VISIBLE);

            // At 1, further clicks here do nothing, while ResetStepListener (1 or more) can still
            // go back to the route.
            activity.currentStep = 1;
        }
    }
}
