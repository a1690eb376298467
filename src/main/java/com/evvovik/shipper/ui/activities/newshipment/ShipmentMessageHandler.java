/*
 * Acts as the single callback behind activity.handler and drives the new shipment wizard from
 * posted messages. Step messages 0, 1, 2 and 10 open a section, and the last three record it in
 * currentStep, the value the back listeners guard on. Message 3 starts the estimate request.
 * Messages 4 to 9 are picker results whose obj is a HashMap of string parts; they are written into
 * the date and time labels that ScheduleValidationListener later reads. Dates are written as
 * month/day/year, and a ready time also sets a default cutoff.
 */
package com.evvovik.shipper.ui.activities.newshipment;

import android.os.Handler;
import android.os.Message;
import android.support.v7.DateUtils;

import java.util.HashMap;

class ShipmentMessageHandler implements Handler.Callback {
    final ActivityNewShipment activity;

    ShipmentMessageHandler(ActivityNewShipment activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message message) {
        switch(message.what){
            case 0: // route step
                // obj must hold an Integer; the unboxing fails on null.
                activity.startAddRoute((Integer) message.obj);
                break;
            case 1: // load details step
                activity.showLoadDetails();
                // Message 1 sets currentStep to 1, which ShowStepOneListener also writes.
                activity.currentStep = 1;
                break;
            case 2: // scheduling step
                activity.showScheduling();
                activity.currentStep = 2;
                break;
            case 3: // request cost estimate
                // currentStep stays unchanged here; it becomes 10 only when
                // EstimateResponseCallback posts message 10 after a good reply.
                activity.requestCostEstimate();
                break;
            case 10: // estimated cost step
                activity.showEstimatedCost();
                activity.currentStep = 10;
                break;
            case 4: // pickup date picked
                // A null or non-HashMap obj leaves every label unchanged.
                if(message.obj != null && message.obj instanceof HashMap){
                    HashMap map = (HashMap) message.obj;
                    String day = (String) map.get("day");
                    String month = (String) map.get("month");
                    String year = (String) map.get("year");
                    // Month comes first, the order that ScheduleValidationListener swaps when it
                    // splits the label.
                    activity.pickupDateLabel.setText(month + "/" + day + "/"+ year);
                    if(activity.deliveryDateLabel.getText() != null && !activity.deliveryDateLabel.getText().toString().equals("")){
                        String deliveryText = activity.deliveryDateLabel.getText().toString();
                        String[] split = deliveryText.split("/");
                        // labels hold month/day/year; compare as yyyyMMdd and keep delivery not before pickup
                        int deliveryValue = Integer.parseInt(split[2]) * 10000 + Integer.parseInt(split[0]) * 100 + Integer.parseInt(split[1]);
                        int pickupValue = Integer.parseInt(year) * 10000 + Integer.parseInt(month) * 100 + Integer.parseInt(day);
                        if(deliveryValue < pickupValue){
                            activity.deliveryDateLabel.setText(month + "/" + day + "/"+ year);
                        }
                    }
                }
                break;
            case 5: // pickup ready time picked
                if(message.obj != null && message.obj instanceof HashMap){
                    HashMap map = (HashMap) message.obj;
                    String hour = (String) map.get("hour");
                    String minute = (String) map.get("minute");
                    activity.pickupReadyLabel.setText(DateUtils.formatTimeOfDay(hour, minute));
                    // Hours are 24-hour strings. Hour "9" with minute "30" gives a cutoff of
                    // 11:30. Below 18 the cutoff is at most hour 19; from 18 on it is fixed at
                    // 20:00 and the picked minute is dropped.
                    if(Integer.parseInt(hour) < 18){
                        activity.pickupCutoffLabel.setText(DateUtils.formatTimeOfDay(String.valueOf(Integer.parseInt(hour) + 2), minute));
                    } else{
                        activity.pickupCutoffLabel.setText(DateUtils.formatTimeOfDay("20", "0"));
                    }
                }
                break;
            case 6: // pickup cutoff time picked
                if(message.obj != null && message.obj instanceof HashMap) {
                    HashMap map = (HashMap) message.obj;
                    String hour = (String) map.get("hour");
                    String minute = (String) map.get("minute");
                    // No check against the ready time here; ScheduleValidationListener rejects a
                    // cutoff before ready on submit.
                    activity.pickupCutoffLabel.setText(DateUtils.formatTimeOfDay(hour, minute));
                }
                break;
            case 7: // delivery date picked
                if(message.obj != null && message.obj instanceof HashMap){
                    HashMap map = (HashMap) message.obj;
                    String day = (String) map.get("day");
                    String month = (String) map.get("month");
                    String year = (String) map.get("year");
                    // Unlike case 4, the other date is not adjusted; a delivery before the pickup
                    // is caught by the pickup-before-delivery check on submit.
                    activity.deliveryDateLabel.setText(month + "/" + day + "/"+ year);
                }
                break;
            case 8: // delivery ready time picked
                if(message.obj != null && message.obj instanceof HashMap){
                    HashMap map = (HashMap) message.obj;
                    String hour = (String) map.get("hour");
                    String minute = (String) map.get("minute");
                    activity.deliveryReadyLabel.setText(DateUtils.formatTimeOfDay(hour, minute));
                    // Same two-hour default and hour-20 cap as the pickup ready case.
                    if(Integer.parseInt(hour) < 18){
                        activity.deliveryCutoffLabel.setText(DateUtils.formatTimeOfDay(String.valueOf(Integer.parseInt(hour) + 2), minute));
                    } else{
                        activity.deliveryCutoffLabel.setText(DateUtils.formatTimeOfDay("20", "0"));
                    }
                }
                break;
            case 9: // delivery cutoff time picked
                if(message.obj != null && message.obj instanceof HashMap) {
                    HashMap map = (HashMap) message.obj;
                    String hour = (String) map.get("hour");
                    String minute = (String) map.get("minute");
                    activity.deliveryCutoffLabel.setText(DateUtils.formatTimeOfDay(hour, minute));
                }
                break;
        }
        // Returning true for every what, unlisted ones included, marks the message as handled, so
        // the Handler's own handleMessage is not called.
        return true;
    }
}
