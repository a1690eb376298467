/*
 * Checks the scheduling inputs when the user submits them. It reads the pickup and delivery date
 * and time labels and joins each date with its ready and cutoff times into four window ends. It
 * then runs a fixed chain of checks; the first failure shows a toast and stops, leaving the
 * activity fields unchanged. When all pass, it stores the four window ends on the activity and
 * starts the distance lookup. DistanceResponseCallback and the later estimate step then continue
 * from there.
 */
package com.evvovik.shipper.ui.activities.newshipment;

import android.support.v7.DateUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.evvovik.shipper.R;

class ScheduleValidationListener implements View.OnClickListener {
    final ActivityNewShipment activity;

    ScheduleValidationListener(ActivityNewShipment activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // labels hold month/day/year; swap the first two parts
        String[] splitPDate = activity.pickupDateLabel.getText().toString().split("/");
        // The label must have the three-part shape the message handler writes; fewer parts would
        // throw here. For example, "3/15/2024" becomes pDate "15/3/2024".
        String pDate = splitPDate[1] + "/" + splitPDate[0] + "/" + splitPDate[2];
        // Times stay as label text; the order checks below parse them with the h:mmaaa pattern.
        String pReady = activity.pickupReadyLabel.getText().toString();
        String pCutoff = activity.pickupCutoffLabel.getText().toString();
        String[] splitDDate = activity.deliveryDateLabel.getText().toString().split("/");
        String dDate = splitDDate[1] + "/" + splitDDate[0] + "/" + splitDDate[2];
        String dReady = activity.deliveryReadyLabel.getText().toString();
        String dCutoff = activity.deliveryCutoffLabel.getText().toString();

        Log.d(activity.logTag,
                "SCHEDULING: \n pickup date = " +
                        pDate + "\npickup ready = " +
                        pReady + "\npickup cutoff = " +
                        pCutoff + "\ndelivery date = " +
                        dDate + "\ndelivery ready = " +
                        dReady + "\ndelivery cutoff = " +
                        dCutoff);

        // Each window end is the shared date joined with its time, for example "15/03/2024
        // 9:00AM", converted by DateUtils.reformatLegacyDate to the yyyy-MM-dd H:mm:ss form.
        String pStart = DateUtils.reformatLegacyDate("yyyy-MM-dd H:mm:ss", pDate + " " + pReady);
        String pEnd = DateUtils.reformatLegacyDate("yyyy-MM-dd H:mm:ss", pDate + " " + pCutoff);
        String dStart = DateUtils.reformatLegacyDate("yyyy-MM-dd H:mm:ss", dDate + " " + dReady);
        String dEnd = DateUtils.reformatLegacyDate("yyyy-MM-dd H:mm:ss", dDate + " " + dCutoff);

        // Zero hours ahead gives the current moment, compared below with the same yyyy-MM-dd
        // H:mm:ss pattern as the window ends.
        String nowDate = DateUtils.getDateAfterHours(0);

        // This comparison is strict, so a pickup start equal to the current moment fails.
        if(!DateUtils.isBefore(nowDate, pStart, "yyyy-MM-dd H:mm:ss")){
            Toast.makeText(activity, "pickup start time must be after now", Toast.LENGTH_SHORT).show();
        } else if(!DateUtils.isBeforeOrEqual(pReady, pCutoff, "h:mmaaa")){
            Toast.makeText(activity, "pickup start time must be equals or before pickup end time", Toast.LENGTH_SHORT).show();
        } else if(!DateUtils.isBeforeOrEqual(dReady, dCutoff, "h:mmaaa")){
            Toast.makeText(activity, "delivery start time must be equals or before delivery end time", Toast.LENGTH_SHORT).show();
        } else if(!DateUtils.isBefore(pStart, dStart, "yyyy-MM-dd H:mm:ss")){
            Toast.makeText(activity, activity.getResources().getString(R.string.msgStartBeforeEnd), Toast.LENGTH_SHORT).show();
        } else if(!DateUtils.isWithinBusinessHours(pStart)){
            Toast.makeText(activity, "Start ready time must be in between 6AM and 8PM of next day." , Toast.LENGTH_LONG).show();
        } else if(!DateUtils.isWithinBusinessHours(pEnd)){
            Toast.makeText(activity, "Start cutoff time must be in between 6AM and 8PM of next day." , Toast.LENGTH_LONG).show();
        } else if(!DateUtils.isWithinBusinessHours(dStart)){
            Toast.makeText(activity, "End ready time must be in between 6AM and 8PM of next day." , Toast.LENGTH_LONG).show();
        } else if(!DateUtils.isWithinBusinessHours(dEnd)){
            Toast.makeText(activity, "End cutoff time must be in between 6AM and 8PM of next day." , Toast.LENGTH_LONG).show();
        } else{
            // These are built from the same inputs as pStart, pEnd, dStart and dEnd, so they equal
            // the values just validated.
            activity.pickupStart = DateUtils.reformatLegacyDate("yyyy-MM-dd H:mm:ss", pDate + " " + pReady);
            activity.pickupEnd = DateUtils.reformatLegacyDate("yyyy-MM-dd H:mm:ss", pDate + " " + pCutoff);
            activity.deliveryStart = DateUtils.reformatLegacyDate("yyyy-MM-dd H:mm:ss", dDate + " " + dReady);
            activity.deliveryEnd = DateUtils.reformatLegacyDate("yyyy-MM-dd H:mm:ss", dDate + " " + dCutoff);
            Log.d(activity.logTag,
                    "shipperPickupStart = " + activity.pickupStart + "\n" +
                    "shipperPickupEnd = " + activity.pickupEnd + "\n" +
                    "shipperDeliveryStart = " + activity.deliveryStart + "\n" +
                    "shipperDeliveryEnd = " + activity.deliveryEnd);
            // Runs only after every check passes, with all four window fields already set on the
            // activity.
            activity.calculateDistance();
        }
    }
}
