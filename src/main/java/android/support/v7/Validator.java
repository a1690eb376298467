/*
 * Checks EditText input for emptiness, email form and digit count, and marks failures on the field
 * itself. A failing check replaces the field's text with the error message as its hint and flags
 * the TypeFaceEditText as showing an error. It can also restyle the field and color its label. A
 * later passing validateRequired undoes this. Any field that reaches validateRequired or showError
 * must be a TypeFaceEditText.
 */
package android.support.v7;

import android.content.res.Resources;
import android.widget.EditText;
import android.widget.TextView;

import com.evvovik.shipper.R;
import com.evvovik.shipper.widgets.TypeFaceEditText;

import java.util.regex.Pattern;

public class Validator {

    public static boolean validationEnabled = false;

    public static boolean isValidEmail(String email) {
        String pattern = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";

        return Pattern.matches(pattern, email);
    }

    /**
     * Uses the same pattern as isValidEmail through validatePattern, so the field is only checked
     * when required is true.
     */
    public static boolean validateEmail(EditText field, TextView textView,
                                        boolean required, boolean invalidate) {
        String pattern = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";

        String message = "Please enter a valid email address.";
        return validatePattern(field, textView, pattern, message, required, invalidate);
    }

    /**
     * Checks only when required is true. Empty input gets "Field is required." from
     * validateRequired, and only filled input is matched in full against pattern. With required
     * false it returns true without reading further.
     */
    public static boolean validatePattern(EditText field, TextView textView, String pattern,
                                      String message, boolean required, boolean invalidate) {

        String value = field.getText().toString().trim();

        if (required && !validateRequired(field, textView, invalidate)) {
            return false;
        }

        if (required && !Pattern.matches(pattern, value)) {
            showError(field, textView, message, invalidate);

            return false;
        }

        return true;
    }

    /**
     * Input is trimmed, so a field of only spaces counts as empty. On success, an error still
     * flagged on the field is cleared; this is how a corrected field gets its normal look back.
     */
    public static boolean validateRequired(EditText field, TextView textView, boolean invalidate) {
        String value = field.getText().toString().trim();
        TypeFaceEditText typeFaceField = (TypeFaceEditText) field;
        boolean validated = false;

        if (value.length() == 0) {
            String message = "Field is required.";

            showError(field, textView, message, invalidate);
        } else {
            // Clear an error that is still shown for this field
            if (((TypeFaceEditText) field).isShowingError()) {
                clearError(field, textView, invalidate);
            }

            validated = true;
        }

        return validated;
    }

    /**
     * Empty input fails as required. Otherwise the trimmed value must be exactly length digits, so
     * length 10 rejects "12345" and "123-456-7890". Passing input goes through validateRequired so
     * that any error still shown is cleared.
     */
    public static boolean validatePhone(EditText field, TextView textView,
                                           boolean invalidate, int length) {
        String value = field.getText().toString().trim();
        String message = "";
        boolean validated = false;

        // Check if field is empty
        if (value.length() == 0) {
            message = "Field is required.";

            showError(field, textView, message, invalidate);
        } else if (!Pattern.matches("\\d{" + String.valueOf(length) + "}", value)) {
            message = "You must enter 10 digits phone number.";

            showError(field, textView, message, invalidate);
        } else {
            // Validation passed
            validated = validateRequired(field, textView, invalidate);
        }

        return validated;
    }

    /**
     * Clearing the text is what makes the hint, now holding message, visible, and the user's entry
     * is lost. invalidate controls only the background, icon and hint color; the flag, hint and
     * label color change either way.
     */
    private static void showError(EditText field, TextView textView,
                                  String message, boolean invalidate) {
        Resources resources = field.getContext().getResources();

        // Change style of field
        if (invalidate) {
            field.setBackgroundResource(R.drawable.input_error);
            field.setCompoundDrawablesWithIntrinsicBounds(null, null, resources.getDrawable(R.drawable.ic_input_error), null);
            field.setHintTextColor(resources.getColor(R.color.input_error_red));
        }

        ((TypeFaceEditText) field).setShowingError(true);

        // Remove entered text so the message shows as hint
        if (field.getText().length() > 0) {
            field.setText("");
        }

        // Change validation message
        field.setHint(message);

        // Paint label on error as well if specified
        if (textView != null) {
            textView.setTextColor(resources.getColor(R.color.input_error_red));
        }
    }

    /**
     * Undoes showError. With invalidate set, it restores the normal background and removes the
     * icon. The hint is emptied and the label gets the default dark color.
     */
    private static void clearError(EditText field, TextView textView, boolean invalidate) {
        // Revert to default style
        if (invalidate) {
            field.setBackgroundResource(R.drawable.register_edit_text);
            field.setCompoundDrawables(null, null, null, null);
        }

        // Removing error flag
        ((TypeFaceEditText) field).setShowingError(false);

        // Change validation message
        field.setHint("");

        // Repaint label on error as well if specified
        if (textView != null) {
            textView.setTextColor(textView.getContext().getResources().getColor(R.color.labelsDark));
        }
    }
}
