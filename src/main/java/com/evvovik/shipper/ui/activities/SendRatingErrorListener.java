/*
 * Handles a failed rating request by writing a debug log under the activity's logTag and showing a
 * short toast. It reaches the activity through the click listener that created it, and the error
 * itself is not inspected.
 */
package com.evvovik.shipper.ui.activities;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.util.Log;
import android.widget.Toast;

class SendRatingErrorListener implements Response.ErrorListener {

    final SendRatingClickListener clickListener;

    SendRatingErrorListener(SendRatingClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d(this.clickListener.activity.logTag, "cant send rating at");
        Toast.makeText(this.clickListener.activity, "Sending rating failed.", Toast.LENGTH_SHORT).show();
    }
}
