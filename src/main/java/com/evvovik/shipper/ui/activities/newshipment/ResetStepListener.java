package com.evvovik.shipper.ui.activities.newshipment;

import android.view.View;

import com.evvovik.shipper.R;

/**
 * Returns to the route step from any later step and hides every other section.
 */
class ResetStepListener implements View.OnClickListener {
    final ActivityNewShipment shipment;

    ResetStepListener(ActivityNewShipment shipment) {
        this.shipment = shipment;
    }

    @Override
    public void onClick(View view) {
        // Once routeTypeIndex is -1, clicks do nothing until a later step is reached.
        if(shipment.routeTypeIndex >= 1){
            shipment.loadHeader.setBackgroundResource(R.color.white);
            shipment.loadHeaderLabel.setTextColor(shipment.getResources().getColor(R.color.new_shipment_gray));
            shipment.loadDetailsLayout.setVisibility(View.GONE);

            shipment.scheduleHeader.setBackgroundResource(R.color.white);
            shipment.scheduleHeaderLabel.setTextColor(shipment.getResources().getColor(R.color.new_shipment_gray));
            shipment.schedulingLayout.setVisibility(View.GONE);

            shipment.costHeader.setBackgroundResource(R.color.white);
            shipment.costHeaderLabel.setTextColor(shipment.getResources().getColor(R.color.new_shipment_gray));
            shipment.costLayout.setVisibility(View.GONE);

            shipment.originHeader.setBackgroundResource(R.color.black);
            shipment.originHeaderLabel.setTextColor(shipment.getResources().getColor(R.color.white));
            shipment.routeLayout.setVisibility(View.VISIBLE);

            // -1 marks the route step, so both back listeners stay disabled until the flow moves
            // forward.
            shipment.routeTypeIndex = -1;
        }
    }
}
