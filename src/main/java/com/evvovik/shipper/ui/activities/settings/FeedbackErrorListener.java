package com.evvovik.shipper.ui.activities.settings;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.util.Log;
import android.widget.Toast;

/**
 * Called when the feedback request fails; it hides progress and shows a generic message.
 */
class FeedbackErrorListener  implements Response.ErrorListener {
    final ActivityFeedback feedack;

    FeedbackErrorListener(ActivityFeedback message) {
        feedack = message;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        feedack.hideProgress();
        // The log text matches the support ticket listener's text.
        Log.d(feedack.logTag, "on Error response when sending support ticket");
        Toast.makeText(feedack, "Bad response", Toast.LENGTH_SHORT).show();
    }
}
