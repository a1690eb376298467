/*
 * Volley success callback for loading notification settings. It hides progress and checks the
 * reply through `handleResponse` with "Cant load data". On success it replaces the activity's
 * `notificationSettings` with the returned list and asks the activity to populate its views. On
 * failure the field and the views are left as they were.
 */
package com.evvovik.shipper.ui.activities.settings;

import com.android.volley.Response;
import android.support.v7.ApiResponse;
import android.support.v7.NotificationSettingList;

class NotificationsLoadSuccessListener  implements Response.Listener<ApiResponse> {
    final ActivityNotificationsSettings settings;

    NotificationsLoadSuccessListener(ActivityNotificationsSettings activity) {
        settings = activity;
    }

    @Override
    public void onResponse(ApiResponse response) {
        settings.hideProgress();
        if(settings.handleResponse(settings, response, "Cant load data")){
            // The payload is cast to NotificationSettingList only after handleResponse accepts the
            // response.
            NotificationSettingList settingList = (NotificationSettingList) response.getData();
            settings.notificationSettings = settingList.getSettings();
            // Runs after the field has been assigned, so the activity already holds the new list
            // when this call is made.
            settings.populateNotificationViews();
        }
    }
}
