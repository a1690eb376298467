/*
 * Handles the Yes button of the forgot-password prompt by posting an empty message with what 0 to
 * the handler it was built with; that handler's owner decides what follows.
 */
package android.support.v7;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class ForgotPasswordYesListener implements DialogInterface.OnClickListener {
    final Handler handler;

    ForgotPasswordYesListener(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Log.d("UIUtils", "on forgot password yes tap");

        // Notify handler
        handler.sendMessage(Message.obtain(
                handler,
                0));
    }
}
