/*
 * Handles the positive button of the message dialog by closing that dialog.
 */
package android.support.v7;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
    final MessageDialogFragment fragment;

    DismissClickListener(MessageDialogFragment messageDialogFragment) {
        this.fragment = messageDialogFragment;
    }

    /**
     * whichButton is ignored, so any button given this listener closes the dialog.
     */
    public void onClick(DialogInterface dialog, int whichButton) {
        dialog.dismiss();
    }
}
