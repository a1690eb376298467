/*
 * Cancel handler for dialogs with text input. It hides the soft keyboard using the dialog's view,
 * then cancels the dialog, so the keyboard does not stay open after it closes.
 */
package android.support.v7;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

final class HideKeyboardCancelListener implements DialogInterface.OnClickListener {
    final Context context;
    final View view;

    HideKeyboardCancelListener(Context context, View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DialogUtils.hideKeyboard(context, view);

        dialog.cancel();
    }
}
