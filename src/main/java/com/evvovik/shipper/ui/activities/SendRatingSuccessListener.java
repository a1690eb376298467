/*
 * Receives a successful rating reply and passes it to the activity's handleResponse, with the same
 * failure text the error listener shows. It reaches the activity through the click listener that
 * created it and does nothing else with the response.
 */
package com.evvovik.shipper.ui.activities;

import com.android.volley.Response;
import android.support.v7.FeedHelper;
import android.support.v7.ApiResponse;

class SendRatingSuccessListener implements Response.Listener<ApiResponse> {

    final SendRatingClickListener clickListener;

    SendRatingSuccessListener(SendRatingClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onResponse(ApiResponse response) {
        // FeedHelper.getInstance().requestLogout(activity, false) is called only when handleResponse
        // returns true for this response.
        if (this.clickListener.activity.handleResponse(this.clickListener.activity, response, "Sending rating failed."))
            FeedHelper.getInstance().requestLogout(this.clickListener.activity, false);
    }
}
