package com.evvovik.shipper.ui.activities.settings;

import android.support.v7.gd;
import android.support.v7.rq;
import android.widget.Toast;

/**
 * Handles the server reply to sent feedback; it confirms with a toast only on an accepted
 * response.
 */
class FeedbackSentListener  implements gd<rq> {
    final ActivityFeedback feedback;

    FeedbackSentListener(ActivityFeedback message) {
        feedback = message;
    }

    @Override
    public void a(rq response) {
        feedback.hideProgress();
        // On rejection, handleResponse reports "Sending failed.".
        if(feedback.handleResponse(feedback, response, "Sending failed.")){
            Toast.makeText(feedback,"Sending done.", Toast.LENGTH_SHORT).show();
        }
    }
}
