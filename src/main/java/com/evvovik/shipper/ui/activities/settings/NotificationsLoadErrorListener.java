package com.evvovik.shipper.ui.activities.settings;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.util.Log;
import android.widget.Toast;

/**
 * Called when loading notification settings fails; the views stay unfilled.
 */
class NotificationsLoadErrorListener  implements Response.ErrorListener {
    final ActivityNotificationsSettings settings;

    NotificationsLoadErrorListener(ActivityNotificationsSettings activity) {
        settings = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        settings.hideProgress();
        // Logs the error's message to the activity's tag; getMessage can return null, which Log.d
        // does not take.
        Log.d(settings.logTag, String.valueOf(error.getMessage()));
        Toast.makeText(settings, "Error response", Toast.LENGTH_SHORT).show();
    }
}
