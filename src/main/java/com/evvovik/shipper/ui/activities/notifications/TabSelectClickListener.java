package com.evvovik.shipper.ui.activities.notifications;

import android.view.View;

import com.evvovik.shipper.R;
import com.evvovik.shipper.widgets.TypeFacedTextView;

/**
 * Returns from the cost view to the given tab, but only after an estimate has been shown
 * (currentStep 2 or more).
 */
class TabSelectClickListener implements View.OnClickListener {
    final ActivityRerouteShipment activity;
    final View tabView;
    final TypeFacedTextView tabLabel;
    final View panelView;

    TabSelectClickListener(ActivityRerouteShipment activity, View tabView, TypeFacedTextView tabLabel, View panelView) {
        this.activity = activity;
        this.tabView = tabView;
        this.tabLabel = tabLabel;
        this.panelView = panelView;
    }

    public void onClick(View view) {
        if (this.activity.currentStep >= 2) {
            this.activity.costHeader.setBackgroundResource(R.color.white);
            this.activity.costHeaderLabel.setTextColor(this.activity.getResources().getColor(R.color.new_shipment_gray));
            this.activity.costView.setVisibility(View.GONE);
            this.tabView.setBackgroundResource(R.color.black);
            this.tabLabel.setTextColor(this.activity.getResources().getColor(R.color.white));
            this.panelView.setVisibility(View.VISIBLE);
            // -1 blocks repeat switches until a new estimate sets currentStep back to 2.
            this.activity.currentStep = -1;
        }
    }
}
