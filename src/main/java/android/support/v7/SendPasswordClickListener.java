/*
 * Click handler for the change-password dialog's positive button. It reads three password fields
 * from the dialog view and checks that the repeat is filled and matches the new password. It then
 * shows progress on the hosting activity and sends the change through BackendApi. It passes itself
 * to both callbacks so they can reach its context and dialog.
 */
package android.support.v7;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import com.evvovik.shipper.R;
import com.evvovik.shipper.ui.activities.settings.ActivityManage;
import com.evvovik.shipper.widgets.TypeFaceEditText;

import java.util.HashMap;

final class SendPasswordClickListener implements View.OnClickListener {
    final View dialogView;
    final Context context;
    final AlertDialog dialog;

    SendPasswordClickListener(View dialogView, Context context, AlertDialog dialog) {
        this.dialogView = dialogView;
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        TypeFaceEditText oldPassword = (TypeFaceEditText) dialogView.findViewById(R.id.txtOldPassword);
        TypeFaceEditText newPassword = (TypeFaceEditText) dialogView.findViewById(R.id.txtNewPassword);
        TypeFaceEditText newPasswordRepeat = (TypeFaceEditText) dialogView.findViewById(R.id.txtNewPasswordRepeat);

        // Prepare some strings
        String oldPass = oldPassword.getText().toString();
        String newPass = newPassword.getText().toString();
        String newPassRepeat = newPasswordRepeat.getText().toString();

        // Only the repeat is checked for being empty; an empty new password then fails the match
        // test below, and the old password is not checked here.
        if (newPassRepeat.equals("")) {
            Toast.makeText(
                    context,
                    "You must enter new password twice.",
                    Toast.LENGTH_SHORT
            ).show();

            return;
        }

        if (!newPass.equals(newPassRepeat)) {
            Toast.makeText(
                    context,
                    "Repeated new password doesn't match to new password.",
                    Toast.LENGTH_SHORT
            ).show();

            return;
        }

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("old_password", oldPass);
        params.put("new_password", newPass);
        // This writes the same key new_password again, replacing the first value; after the match
        // check the two values are equal.
        params.put("new_password", newPassRepeat);

        // context must be an ActivityManage, or the cast throws.
        ActivityManage activity = (ActivityManage) context;
        activity.showProgress("Sending new password");

        BackendApi.getInstance(context).changePassword(
                params,
                new PasswordChangeSuccessListener(this, activity),
                new PasswordChangeErrorListener(this, activity)
        );
    }
}
