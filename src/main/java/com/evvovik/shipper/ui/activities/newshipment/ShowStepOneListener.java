package com.evvovik.shipper.ui.activities.newshipment;

import android.view.View;

import com.evvovik.shipper.R;

/**
 * Goes back to the load details step. It acts only once the flow has reached scheduling or beyond
 * (routeTypeIndex 2 or 10), so the steps not yet reached stay closed.
 */
class ShowStepOneListener implements View.OnClickListener {
    final ActivityNewShipment shipment;

    ShowStepOneListener(ActivityNewShipment shipment) {
        this.shipment = shipment;
    }

    @Override
    public void onClick(View view) {
        // Both scheduling (2) and estimated cost (10) pass this check. From load details (1) or
        // route (-1) a click does nothing.
        if(shipment.routeTypeIndex >= 2){
            shipment.scheduleHeader.setBackgroundResource(R.color.white);
            shipment.scheduleHeaderLabel.setTextColor(shipment.getResources().getColor(R.color.new_shipment_gray));
            shipment.schedulingLayout.setVisibility(View.GONE);

            shipment.costHeader.setBackgroundResource(R.color.white);
            shipment.costHeaderLabel.setTextColor(shipment.getResources().getColor(R.color.new_shipment_gray));
            shipment.costLayout.setVisibility(View.GONE);

            shipment.originHeader.setBackgroundResource(R.color.black);
            shipment.originHeaderLabel.setTextColor(shipment.getResources().getColor(R.color.white));
            shipment.routeLayout.setVisibility(View.GONE);

            shipment.loadHeader.setBackgroundResource(R.color.black);
            shipment.loadHeaderLabel.setTextColor(shipment.getResources().getColor(R.color.white));
            shipment.loadDetailsLayout.setVisibility(View.VISIBLE);

            // Load details is the current step again, so ShowStepTwoListener is disabled until the
            // handler sets 2 or 10.
            shipment.routeTypeIndex = 1;
        }
    }
}
