package com.evvovik.shipper.ui.activities.settings;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.util.Log;
import android.widget.Toast;

/**
 * Called when saving notification settings fails; it hides progress and shows the save failure
 * text.
 */
class NotificationsSaveErrorListener  implements Response.ErrorListener {
    final ActivityNotificationsSettings settings;

    NotificationsSaveErrorListener(ActivityNotificationsSettings message) {
        settings = message;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        settings.hideProgress();
        // Logs the error's message to the activity's tag.
        Log.d(settings.logTag, error.getMessage());
        Toast.makeText(settings, "Saving data failed.", Toast.LENGTH_SHORT).show();
    }
}
