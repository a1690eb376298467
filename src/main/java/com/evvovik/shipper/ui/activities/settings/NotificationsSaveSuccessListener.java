/*
 * Volley success callback for saving notification settings. It hides progress, lets
 * `handleResponse` judge the reply with "Saving data failed.", and shows "Data was saved." only
 * when that returns true. Nothing on the screen is changed.
 */
package com.evvovik.shipper.ui.activities.settings;

import com.android.volley.Response;
import android.support.v7.ApiResponse;
import android.widget.Toast;

class NotificationsSaveSuccessListener  implements Response.Listener<ApiResponse> {
    final ActivityNotificationsSettings settings;

    NotificationsSaveSuccessListener(ActivityNotificationsSettings activity) {
        settings = activity;
    }

    @Override
    public void onResponse(ApiResponse response) {
        settings.hideProgress();
        if(settings.handleResponse(settings, response, "Saving data failed.")){
            Toast.makeText(settings, "Data was saved.", Toast.LENGTH_SHORT).show();
        }
    }
}
