/*
 * Brings the scheduling step back from the cost step. It hides the load, cost and route sections,
 * greys only the cost header, and shows the scheduling section under an active black header.
 */
package com.evvovik.shipper.ui.activities.newshipment;

import android.view.View;

import com.evvovik.shipper.R;

/**
 * Goes back to the scheduling step. It acts only from the estimated cost step (currentStep 10).
 */
class ShowStepTwoListener implements View.OnClickListener {
    final ActivityNewShipment activity;

    ShowStepTwoListener(ActivityNewShipment activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if(activity.currentStep >= 10){
            // Load and origin headers get the same black style while their sections stay hidden;
            // only the cost header goes grey.
            activity.loadHeader.setBackgroundResource(R.color.black);
            activity.loadHeaderLabel.setTextColor(activity.getResources().getColor(R.color.white));
            activity.loadDetailsLayout.setVisibility(View.GONE);

            activity.costHeader.setBackgroundResource(R.color.white);
            activity.costHeaderLabel.setTextColor(activity.getResources().getColor(R.color.new_shipment_gray));
            activity.costLayout.setVisibility(View.GONE);

            activity.originHeader.setBackgroundResource(R.color.black);
            activity.originHeaderLabel.setTextColor(activity.getResources().getColor(R.color.white));
            activity.routeLayout.setVisibility(View.GONE);

            activity.scheduleHeader.setBackgroundResource(R.color.black);
            activity.scheduleHeaderLabel.setTextColor(activity.getResources().getColor(R.color.white));
            activity.schedulingLayout.setVisibility(View.VISIBLE);

            // From 2, ShowStepOneListener and ResetStepListener still act, but this listener waits
            // until message 10 sets the step again.
            activity.currentStep = 2;
        }
    }
}
