/*
 * Volley success callback for a support ticket send. Progress is hidden before the check.
 * `handleResponse` receives "Sending failed." as its message, and "Sending done." is shown only
 * when it returns true.
 */
package com.evvovik.shipper.ui.activities.settings;

import com.android.volley.Response;
import android.support.v7.ApiResponse;
import android.widget.Toast;

class SupportTicketSentListener  implements Response.Listener<ApiResponse> {
    final ActivityCustomerSupport supportActivity;

    SupportTicketSentListener(ActivityCustomerSupport activity) {
        supportActivity = activity;
    }

    @Override
    public void onResponse(ApiResponse response) {
        supportActivity.hideProgress();
        if(supportActivity.handleResponse(supportActivity, response, "Sending failed.")){
            Toast.makeText(supportActivity,"Sending done.", Toast.LENGTH_SHORT).show();
        }
    }
}
