/*
 * A network failure while marking notifications read is only logged. It is not retried and nothing
 * on screen changes.
 */
package com.evvovik.shipper.ui.activities.notifications;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.util.Log;

class MarkNotificationsErrorListener implements Response.ErrorListener {
    final ActivityNotifications activity;

    MarkNotificationsErrorListener(ActivityNotifications activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError apiError) {
        Log.d(activity.logTag, "marking notifications bad response");
    }
}
