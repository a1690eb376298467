package com.evvovik.shipper.ui.activities.settings;

import android.support.v7.gc;
import android.support.v7.gi;
import android.util.Log;
import android.widget.Toast;

/**
 * Called when saving notification settings fails; it hides progress and shows the save failure
 * text.
 */
class NotificationsSaveErrorListener  implements gc {
    final ActivityNotificationsSettings settings;

    NotificationsSaveErrorListener(ActivityNotificationsSettings message) {
        settings = message;
    }

    @Override
    public void a(gi error) {
        settings.hideProgress();
        // Logs the error's message to the activity's tag.
        Log.d(settings.logTag, error.getMessage());
        Toast.makeText(settings, "Saving data failed.", Toast.LENGTH_SHORT).show();
    }
}
