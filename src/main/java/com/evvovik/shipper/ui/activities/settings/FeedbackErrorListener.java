/*
 * Volley error callback for the feedback send. It hides the `ActivityFeedback` progress indicator,
 * writes one fixed debug line under the activity's `logTag`, and shows a short "Bad response"
 * toast. The `VolleyError` itself is not read.
 */
package com.evvovik.shipper.ui.activities.settings;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.util.Log;
import android.widget.Toast;

class FeedbackErrorListener  implements Response.ErrorListener {
    final ActivityFeedback feedback;

    FeedbackErrorListener(ActivityFeedback activity) {
        feedback = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        feedback.hideProgress();
        Log.d(feedback.logTag, "on Error response when sending support ticket");
        Toast.makeText(feedback, "Bad response", Toast.LENGTH_SHORT).show();
    }
}
