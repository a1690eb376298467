/*
 * Volley success callback for the feedback send. It first hides progress, then passes the
 * `ApiResponse` to `handleResponse` with "Sending failed." as its message. A "Sending done." toast
 * appears only when that check returns true.
 */
package com.evvovik.shipper.ui.activities.settings;

import com.android.volley.Response;
import android.support.v7.ApiResponse;
import android.widget.Toast;

class FeedbackSentListener  implements Response.Listener<ApiResponse> {
    final ActivityFeedback feedback;

    FeedbackSentListener(ActivityFeedback activity) {
        feedback = activity;
    }

    @Override
    public void onResponse(ApiResponse response) {
        feedback.hideProgress();
        if(feedback.handleResponse(feedback, response, "Sending failed.")){
            Toast.makeText(feedback,"Sending done.", Toast.LENGTH_SHORT).show();
        }
    }
}
