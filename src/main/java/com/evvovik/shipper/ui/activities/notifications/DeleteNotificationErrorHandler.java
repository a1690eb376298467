/*
 * Handles a failed Volley request to delete a notification by logging under the notifications
 * activity's tag and showing a short toast; the VolleyError itself is not read.
 */
package com.evvovik.shipper.ui.activities.notifications;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.util.Log;
import android.widget.Toast;

class DeleteNotificationErrorHandler implements Response.ErrorListener {
    final ActivityNotifications activity;

    DeleteNotificationErrorHandler(ActivityNotifications activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d(this.activity.logTag, "delete notification onError");
        Toast.makeText(this.activity, "Cant delete notification.", Toast.LENGTH_SHORT).show();
    }
}
