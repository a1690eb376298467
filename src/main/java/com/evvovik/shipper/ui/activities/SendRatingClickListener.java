/*
 * Sends a rating when clicked, passing the activity's interruptId and the rating bar's progress as
 * string parameters. The reply goes to a success or an error listener, and each one reaches the
 * activity through this object.
 */
package com.evvovik.shipper.ui.activities;

import android.support.v7.BackendApi;
import android.view.View;

import java.util.HashMap;

class SendRatingClickListener implements View.OnClickListener {

    final ActivityRating activity;

    SendRatingClickListener(ActivityRating activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        HashMap<String, String> params = new HashMap<>();
        params.put("interrupt_id", String.valueOf(this.activity.interruptId));
        // getProgress returns an int, so a bar at 4 is sent as the text "4".
        params.put("data", String.valueOf(this.activity.ratingBar.getProgress()));
        BackendApi.getInstance(this.activity).sendRating(params, new SendRatingSuccessListener(this), new SendRatingErrorListener(this));
    }
}
