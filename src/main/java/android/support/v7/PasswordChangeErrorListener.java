/*
 * Error callback for the change-password request. It hides the activity's progress indicator, logs
 * the error message and shows a short toast through the clicking listener's context. The dialog
 * stays open for another try.
 */
package android.support.v7;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evvovik.shipper.ui.activities.settings.ActivityManage;

class PasswordChangeErrorListener implements Response.ErrorListener {
    final SendPasswordClickListener parent;
    final ActivityManage activity;

    PasswordChangeErrorListener(SendPasswordClickListener parent, ActivityManage activity) {
        this.parent = parent;
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.hideProgress();

        // getMessage can return null, which Log.d does not take.
        Log.d("UIUtils", String.valueOf(error.getMessage()));
        Toast.makeText(parent.context, "Cant send new password at the moment", Toast.LENGTH_SHORT).show();
    }
}
