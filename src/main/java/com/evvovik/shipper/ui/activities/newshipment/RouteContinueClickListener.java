package com.evvovik.shipper.ui.activities.newshipment;

import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.evvovik.shipper.R;

/**
 * routeLayout here is the separator passed in, not shipment.routeLayout; the two are different
 * views.
 */
class RouteContinueClickListener implements View.OnClickListener {
    final ActivityNewShipment shipment;
    final LinearLayout routeLayout;

    RouteContinueClickListener(ActivityNewShipment shipment, LinearLayout layout) {
        this.shipment = shipment;
        this.routeLayout = layout;
    }

    @Override
    public void onClick(View view) {
        Log.d(shipment.logTag, "route continue tap");
        if (shipment.originSet && shipment.destinationSet) {
            Log.d(shipment.logTag, "origin and destination are set");
            // Runs only while the route section is open, so a second tap cannot post step 1 twice.
            if (shipment.routeLayout.getVisibility() == View.VISIBLE) {

                routeLayout.setVisibility(View.VISIBLE);

                shipment.routeLayout.setVisibility(View.GONE);
                shipment.originHeader.setBackgroundResource(R.color.app_dark_gray);
                shipment.originHeaderLabel.setTextColor(shipment.getResources().getColor(R.color.white));
                // Header becomes, for example, "Depot to Warehouse", taken from the labels rather
                // than the route object.
                shipment.headerLabel.setText(shipment.originLabel.getText() + " to " + shipment.destinationLabel.getText());
                // Message what=1 tells the handler the route step is finished and the next section
                // can go ahead.
                shipment.handler.sendMessage(Message.obtain(shipment.handler, 1));
            }
        } else {
            Toast.makeText(shipment, "You have to fill in route data.", Toast.LENGTH_SHORT).show();
        }
    }
}
