/*
 * Dispatches messages posted to the reroute activity's handler by click listeners, network reply
 * handlers and picker dialogs, so flow steps and form updates go through one switch. Codes 0 to 2
 * drive the flow: open the add-route screen, fetch an estimate once the distance is known, then
 * show the estimate. Codes 7 to 9 copy picked dates and times into the form fields.
 */
package com.evvovik.shipper.ui.activities.notifications;

import android.os.Handler;
import android.os.Message;
import android.support.v7.DateUtils;

import java.util.HashMap;

class ShipmentMessageHandler implements Handler.Callback {
    final ActivityRerouteShipment activity;

    ShipmentMessageHandler(ActivityRerouteShipment activity) {
        this.activity = activity;
    }

    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // add destination tapped
                this.activity.openAddRoute(((Integer) msg.obj).intValue());
                break;
            case 1:
                this.activity.fetchPriceEstimate();
                break;
            case 2:
                this.activity.showEstimate();
                // currentStep 2 lets TabSelectClickListener switch back from the cost view.
                this.activity.currentStep = 2;
                break;
            case 7:
                // date picked
                if (msg.obj != null && (msg.obj instanceof HashMap)) {
                    HashMap<String, String> pickedDate = (HashMap) msg.obj;
                    String day = pickedDate.get("day");
                    String month = pickedDate.get("month");
                    String year = pickedDate.get("year");
                    // Month comes first because ContinueRouteClickListener swaps the first two
                    // parts when it builds the delivery date.
                    this.activity.dateField.setText(month + "/" + day + "/" + year);
                }
                break;
            case 8:
                // ready time picked; cutoff defaults to two hours later, at most 20:00
                if (msg.obj != null && (msg.obj instanceof HashMap)) {
                    HashMap<String, String> pickedTime = (HashMap) msg.obj;
                    String hour = pickedTime.get("hour");
                    String minute = pickedTime.get("minute");
                    this.activity.readyTimeField.setText(DateUtils.formatTimeOfDay(hour, minute));
                    this.activity.readyTimeField.setText(DateUtils.formatTimeOfDay(hour, minute));
                    int hourOfDay = Integer.parseInt(hour);
                    // From hour 18 on, the cutoff is fixed at 20:00 whatever the minute, so a
                    // ready time of 18:45 gives 20:00 rather than 20:45.
                    if (hourOfDay >= 18) {
                        this.activity.cutoffTimeField.setText(DateUtils.formatTimeOfDay("20", "0"));
                        break;
                    }
                    // Below hour 18 the cutoff keeps the minute and adds two hours, so a ready
                    // time of 9:30 gives a cutoff of 11:30.
                    this.activity.cutoffTimeField.setText(DateUtils.formatTimeOfDay(String.valueOf(hourOfDay + 2), minute));
                }
                break;
            case 9:
                // cutoff time picked
                if (msg.obj != null && (msg.obj instanceof HashMap)) {
                    HashMap<String, String> pickedTime = (HashMap) msg.obj;
                    this.activity.cutoffTimeField.setText(DateUtils.formatTimeOfDay(pickedTime.get("hour"), pickedTime.get("minute")));
                }
                break;
            default:
                break;
        }
        // Returning true for every code, unknown ones included, marks the message handled, so the
        // Handler's own handleMessage is not called.
        return true;
    }
}
