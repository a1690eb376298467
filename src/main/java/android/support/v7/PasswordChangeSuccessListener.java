/*
 * Success callback for the change-password request. It hides the activity's progress indicator and
 * lets the activity judge the reply. Only when handleResponse returns true does it show the
 * password-changed toast and cancel the dialog held by SendPasswordClickListener.
 */
package android.support.v7;

import android.widget.Toast;

import com.android.volley.Response;
import com.evvovik.shipper.R;
import com.evvovik.shipper.ui.activities.settings.ActivityManage;

class PasswordChangeSuccessListener implements Response.Listener<ApiResponse> {
    final SendPasswordClickListener parent;
    final ActivityManage activity;

    PasswordChangeSuccessListener(SendPasswordClickListener parent, ActivityManage activity) {
        this.parent = parent;
        this.activity = activity;
    }

    @Override
    public void onResponse(ApiResponse response) {
        activity.hideProgress();

        // On false the dialog stays up, so the user can correct the input and send again.
        if (activity.handleResponse(
                activity,
                response,
                parent.context.getResources().getString(R.string.passwordChanged))
                ) {
            Toast.makeText(
                    parent.context,
                    parent.context.getResources().getString(R.string.passwordChanged),
                    Toast.LENGTH_SHORT
            ).show();

            parent.dialog.cancel();
        }
    }
}
