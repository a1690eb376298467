/*
 * Builds the change-password and forgot-password alert dialogs and wires them to the listener
 * classes that act on taps, plus toast and keyboard helpers. The change-password dialog hands its
 * inflated view and the dialog itself to SendPasswordClickListener, which validates and sends. The
 * forgot-password dialog only posts message 0 to the caller's Handler.
 */
package android.support.v7;

import android.content.Context;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.evvovik.shipper.R;

public class DialogUtils {

    public static String defaultMessage = "";

    public static void showChangePasswordDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getResources().getString(R.string.lblChangePassword));

        // Pull XML
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.layout_change_password, null);

        // Apply XML as content view
        builder.setView(dialogView);

        // Add buttons
        builder.setPositiveButton("Send new password", null);
        builder.setNegativeButton("Cancel", new HideKeyboardCancelListener(context, dialogView));

        AlertDialog alert = builder.create();
        alert.show();

        // The positive listener is attached after show(), since getButton returns null before
        // then. A plain View listener does not close the dialog, so a failed check leaves it open;
        // only the success callback cancels it.
        alert.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(
            new SendPasswordClickListener(dialogView, context, alert)
        );
    }

    public static void showForgotPasswordDialog(Context context, Handler handler) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("Would you like to send password reset link to this address?");

        // Add buttons
        builder.setPositiveButton("Yes", new ForgotPasswordYesListener(handler));
        builder.setNegativeButton("No", new ForgotPasswordNoListener());

        AlertDialog alert = builder.create();
        alert.show();
    }

    public static void showApiNotReadyToast(Context context) {
        Toast.makeText(
                context,
                "Api is not ready yet.",
                Toast.LENGTH_LONG
        ).show();
    }

    /**
     * view only supplies the window token; any view in the window that holds the open keyboard
     * will do.
     */
    public static void hideKeyboard(Context context, View view) {
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
