/*
 * Handles the route section's continue button. Once both the origin and the destination are set,
 * the first tap collapses the route body and shows the separator passed in. It also restyles the
 * origin header with the dark finished colours, sets the page title to "origin to destination",
 * and posts a what-1 message to the activity's handler. If either point is missing, only a toast
 * appears.
 */
package com.evvovik.shipper.ui.activities.newshipment;

import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.evvovik.shipper.R;

class RouteContinueClickListener implements View.OnClickListener {
    final ActivityNewShipment activity;
    final LinearLayout separator;

    RouteContinueClickListener(ActivityNewShipment activity, LinearLayout separator) {
        this.activity = activity;
        this.separator = separator;
    }

    @Override
    public void onClick(View view) {
        Log.d(activity.logTag, "route continue tap");
        if (activity.originSet && activity.destinationSet) {
            Log.d(activity.logTag, "origin and destination are set");
            // Once the body is gone, later taps do nothing, so the what-1 message is posted once
            // for each collapse.
            if (activity.routeLayout.getVisibility() == View.VISIBLE) {

                separator.setVisibility(View.VISIBLE);

                activity.routeLayout.setVisibility(View.GONE);
                activity.originHeader.setBackgroundResource(R.color.app_dark_gray);
                activity.originHeaderLabel.setTextColor(activity.getResources().getColor(R.color.white));
                // The title is built from the label texts. For example, origin "Depot" and
                // destination "Yard" give "Depot to Yard".
                activity.headerLabel.setText(activity.originLabel.getText() + " to " + activity.destinationLabel.getText());
                activity.handler.sendMessage(Message.obtain(activity.handler, 1));
            }
        } else {
            Toast.makeText(activity, "You have to fill in route data.", Toast.LENGTH_SHORT).show();
        }
    }
}
