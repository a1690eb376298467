/*
 * Validates the delivery schedule entered on the reroute screen. When it passes, the delivery
 * window is stored on the activity, the route panel is swapped for the cost panel and a cost
 * calculation starts. Checks run in this order: destination set, ready time not after cutoff,
 * pickup start strictly before delivery start, then delivery start accepted by
 * DateUtils.isWithinBusinessHours. The first failing check shows a toast and stops the tap.
 */
package com.evvovik.shipper.ui.activities.notifications;

import android.support.v7.DateUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.evvovik.shipper.R;
import com.evvovik.shipper.widgets.TypeFacedTextView;

class ContinueRouteClickListener implements View.OnClickListener {
    final ActivityRerouteShipment activity;
    final View routeView;
    final LinearLayout separator;
    final View sectionHeader;
    final TypeFacedTextView sectionHeaderLabel;

    ContinueRouteClickListener(ActivityRerouteShipment activity, View routeView, LinearLayout separator, View sectionHeader, TypeFacedTextView sectionHeaderLabel) {
        this.activity = activity;
        this.routeView = routeView;
        this.separator = separator;
        this.sectionHeader = sectionHeader;
        this.sectionHeaderLabel = sectionHeaderLabel;
    }

    public void onClick(View view) {
        Log.d(this.activity.logTag, "route continue tap");
        // Nothing is read from the form until a destination exists, so an empty form without a
        // destination only shows this toast.
        if (!this.activity.hasDestination) {
            Toast.makeText(this.activity, "You must specify destination address.", Toast.LENGTH_SHORT).show();
            return;
        }

        // ShipmentMessageHandler writes the date field as month/day/year, so swapping the first
        // two parts gives day/month/year, as in A/B/C becoming B/A/C; a field with fewer than
        // three slash-separated parts makes the indexing throw.
        String[] dateParts = this.activity.dateField.getText().toString().split("/");
        String date = dateParts[1] + "/" + dateParts[0] + "/" + dateParts[2];
        String deliveryReady = this.activity.readyTimeField.getText().toString();
        String deliveryCutoff = this.activity.cutoffTimeField.getText().toString();

        Log.d(this.activity.logTag, "SCHEDULING:\ndelivery date = " + date + "\ndelivery ready = " + deliveryReady + "\ndelivery cutoff = " + deliveryCutoff);

        // Both sides of the pickup comparison are brought to the yyyy-MM-dd H:mm:ss pattern so
        // isBefore can compare them with one format.
        String pickupStart = DateUtils.reformatDate("yyyy-MM-dd H:mm:ss", this.activity.shipment.getShipperPickupStart());
        String deliveryStart = DateUtils.reformatLegacyDate("yyyy-MM-dd H:mm:ss", date + " " + deliveryReady);

        // Ready and cutoff are compared as h:mmaaa times of day only, and equal times pass.
        if (!DateUtils.isBeforeOrEqual(deliveryReady, deliveryCutoff, "h:mmaaa")) {
            Toast.makeText(this.activity, "delivery start time must be equals or before delivery end time", Toast.LENGTH_SHORT).show();

        } else if (!DateUtils.isBefore(pickupStart, deliveryStart, "yyyy-MM-dd H:mm:ss")) {
            Toast.makeText(this.activity, this.activity.getResources().getString(R.string.msgStartBeforeEnd), Toast.LENGTH_SHORT).show();

        } else if (!DateUtils.isWithinBusinessHours(deliveryStart)) {
            Toast.makeText(this.activity, "Valid date must be in between 7AM and 8PM of next day.", Toast.LENGTH_LONG).show();

        } else {
            // The start is rebuilt from the same date and ready time used for the check above, and
            // the end from that date plus the cutoff time.
            this.activity.deliveryStart = DateUtils.reformatLegacyDate("yyyy-MM-dd H:mm:ss", date + " " + deliveryReady);
            this.activity.deliveryEnd = DateUtils.reformatLegacyDate("yyyy-MM-dd H:mm:ss", date + " " + deliveryCutoff);
            if (this.activity.hasDestination) {
                Log.d(this.activity.logTag, "origin and destination are set");
                // Switches panels only while the route view is visible, so a repeat tap does not
                // start a second cost calculation.
                if (this.routeView.getVisibility() == View.VISIBLE) {
                    this.separator.setVisibility(View.VISIBLE);
                    this.routeView.setVisibility(View.GONE);
                    this.sectionHeader.setBackgroundResource(R.color.app_dark_gray);
                    this.sectionHeaderLabel.setTextColor(this.activity.getResources().getColor(R.color.white));
                    this.activity.headerLabel.setText(this.activity.shipment.getOriginLocationName() + " to " + this.activity.destinationField.getText());
                    // calculateCost runs only after the panels have been switched, so the
                    // repeat-tap guard above already sees the route view as gone.
                    this.activity.calculateCost();
                }
            } else {
                Toast.makeText(this.activity, "you must pickup destination address", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
