package com.evvovik.shipper.ui.activities.settings;

import android.support.v7.gc;
import android.support.v7.gi;
import android.util.Log;
import android.widget.Toast;

/**
 * Called when the feedback request fails; it hides progress and shows a generic message.
 */
class FeedbackErrorListener  implements gc {
    final ActivityFeedback feedack;

    FeedbackErrorListener(ActivityFeedback message) {
        feedack = message;
    }

    @Override
    public void a(gi error) {
        feedack.hideProgress();
        // The log text matches the support ticket listener's text.
        Log.d(feedack.logTag, "on Error response when sending support ticket");
        Toast.makeText(feedack, "Bad response", Toast.LENGTH_SHORT).show();
    }
}
