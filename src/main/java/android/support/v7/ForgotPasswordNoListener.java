/*
 * Handles the No button of the forgot-password prompt: logs the tap and cancels the dialog, so
 * nothing is sent.
 */
package android.support.v7;

import android.content.DialogInterface;
import android.util.Log;

final class ForgotPasswordNoListener implements DialogInterface.OnClickListener {
    ForgotPasswordNoListener() {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Log.d("UIUtils", "on forgot password no tap");

        dialog.cancel();
    }
}
