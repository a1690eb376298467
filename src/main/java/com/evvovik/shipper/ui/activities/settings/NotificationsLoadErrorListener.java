package com.evvovik.shipper.ui.activities.settings;

import android.support.v7.gc;
import android.support.v7.gi;
import android.util.Log;
import android.widget.Toast;

/**
 * Called when loading notification settings fails; the views stay unfilled.
 */
class NotificationsLoadErrorListener  implements gc {
    final ActivityNotificationsSettings settings;

    NotificationsLoadErrorListener(ActivityNotificationsSettings message) {
        settings = message;
    }

    @Override
    public void a(gi error) {
        settings.hideProgress();
        // Logs the error's message to the activity's tag.
        Log.d(settings.logTag, error.getMessage());
        Toast.makeText(settings, "Error response", Toast.LENGTH_SHORT).show();
    }
}
