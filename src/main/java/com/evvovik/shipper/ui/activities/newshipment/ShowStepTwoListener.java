package com.evvovik.shipper.ui.activities.newshipment;

import android.view.View;

import com.evvovik.shipper.R;

/**
 * Goes back to the scheduling step. It acts only from the estimated cost step (routeTypeIndex 10).
 */
class ShowStepTwoListener implements View.OnClickListener {
    final ActivityNewShipment shipment;

    ShowStepTwoListener(ActivityNewShipment shipment) {
        this.shipment = shipment;
    }

    @Override
    public void onClick(View view) {
        if(shipment.routeTypeIndex >= 10){
            shipment.loadHeader.setBackgroundResource(R.color.black);
            shipment.loadHeaderLabel.setTextColor(shipment.getResources().getColor(R.color.white));
            shipment.loadDetailsLayout.setVisibility(View.GONE);

            shipment.costHeader.setBackgroundResource(R.color.white);
            shipment.costHeaderLabel.setTextColor(shipment.getResources().getColor(R.color.new_shipment_gray));
            shipment.costLayout.setVisibility(View.GONE);

            shipment.originHeader.setBackgroundResource(R.color.black);
            shipment.originHeaderLabel.setTextColor(shipment.getResources().getColor(R.color.white));
            shipment.routeLayout.setVisibility(View.GONE);

            shipment.scheduleHeader.setBackgroundResource(R.color.black);
            shipment.scheduleHeaderLabel.setTextColor(shipment.getResources().getColor(R.color.white));
            shipment.schedulingLayout.setVisibility(View.VISIBLE);

            // The flow is back to scheduling, so this listener does nothing until message 10 sets
            // 10 again.
            shipment.routeTypeIndex = 2;
        }
    }
}
