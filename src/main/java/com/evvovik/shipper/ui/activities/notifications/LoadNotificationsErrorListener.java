/*
 * On a network error while loading notifications, hides the progress indicator and logs. The
 * cached feed is not changed and no rows are rendered.
 */
package com.evvovik.shipper.ui.activities.notifications;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.util.Log;

class LoadNotificationsErrorListener implements Response.ErrorListener {
    final ActivityNotifications activity;

    LoadNotificationsErrorListener(ActivityNotifications activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError apiError) {
        activity.hideProgress();
        Log.d(activity.logTag, "callForNotifications onError");
    }
}
