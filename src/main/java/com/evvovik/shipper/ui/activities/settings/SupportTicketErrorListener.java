/*
 * Volley error callback for sending a support ticket from `ActivityCustomerSupport`. It hides
 * progress, logs a fixed debug line under the activity's `logTag`, and shows a short "Bad
 * response" toast. The `VolleyError` is not read.
 */
package com.evvovik.shipper.ui.activities.settings;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.util.Log;
import android.widget.Toast;

class SupportTicketErrorListener implements Response.ErrorListener {
    final ActivityCustomerSupport supportActivity;

    SupportTicketErrorListener(ActivityCustomerSupport activity) {
        supportActivity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        supportActivity.hideProgress();
        Log.d(supportActivity.logTag, "on Error response when sending support ticket");
        Toast.makeText(supportActivity, "Bad response", Toast.LENGTH_SHORT).show();
    }
}
