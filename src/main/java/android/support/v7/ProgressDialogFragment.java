/*
 * Dialog fragment that shows a spinner with a message taken from a string resource id. newInstance
 * stores the id in the arguments, so onCreateDialog can read it again when the fragment is
 * recreated.
 */
package android.support.v7;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;

/**
 * A basic progress dialog fragment
 */
public class ProgressDialogFragment extends android.support.v4.app.DialogFragment {
    public static ProgressDialogFragment newInstance(int id) {
        ProgressDialogFragment f = new ProgressDialogFragment();
        Bundle args = new Bundle();
        args.putInt("msgId", id);
        f.setArguments(args);

        return f;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        int id = getArguments().getInt("msgId");

        ProgressDialog loading = new ProgressDialog(getActivity());
        loading.setMessage(getActivity().getResources().getString(id));

        return loading;
    }
}
