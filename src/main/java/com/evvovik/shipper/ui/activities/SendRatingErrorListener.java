package com.evvovik.shipper.ui.activities;

import android.support.v7.gc;
import android.support.v7.gi;
import android.util.Log;
import android.widget.Toast;

/**
 * Runs when the rating request fails. It logs the failure and shows the same toast text that the
 * success listener uses for a failed response.
 */
class SendRatingErrorListener implements gc {

    final SendRatingClickListener clickListener;

    SendRatingErrorListener(SendRatingClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void a(gi paramEvvovikError) {
        Log.d(this.clickListener.activity.logTag, "cant send rating at");
        // The duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.clickListener.activity, "Sending rating failed.", 0).show();
    }
}
