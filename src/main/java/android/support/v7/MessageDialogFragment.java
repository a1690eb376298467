/*
 * Shows a title resource and a message in an alert dialog with one OK button that closes it. Both
 * values travel in the arguments bundle, so instances must come from newInstance. The dialog reads
 * them back each time it is built, including after the fragment is recreated.
 */
package android.support.v7;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.evvovik.shipper.R;

public class MessageDialogFragment extends DialogFragment {

    /**
     * Create a new instance showing the given title resource and message.
     */
    public static MessageDialogFragment newInstance(int resId, String message) {

        MessageDialogFragment f = new MessageDialogFragment();

        // Supply the title and message as arguments.
        Bundle args = new Bundle();

        args.putInt("titleId", resId);
        args.putString("message",message);

        f.setArguments(args);

        return f;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // getArguments is null for an instance made with the plain constructor, and this line then
        // throws.
        int titleId = getArguments().getInt("titleId");

        String message = getArguments().getString("message");

        return new AlertDialog.Builder(getActivity())
                .setTitle(titleId)
                .setMessage(message)
                .setPositiveButton(R.string.ok, new DismissClickListener(this))
                .create();
    }
}
