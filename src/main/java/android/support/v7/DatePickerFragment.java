package android.support.v7;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;

import com.evvovik.shipper.ui.activities.newshipment.ActivityNewShipment;
import com.evvovik.shipper.ui.activities.notifications.ActivityRerouteShipment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * Date picker that sends the chosen date to a Handler as a map of strings.
 */
public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {


    private Handler handler;

    private int messageWhat;

    private boolean changed;

    private String initialDate;


    /**
     * A picker restored after its activity was recreated, on rotation for example, takes back its
     * message code and posts to the new activity's handler.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            messageWhat = savedInstanceState.getInt("messageWhat");
            handler = getActivity() instanceof ActivityNewShipment ? ((ActivityNewShipment) getActivity()).handler
                    : ((ActivityRerouteShipment) getActivity()).handler;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("messageWhat", messageWhat);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Use the current date as the default date in the picker
        final Calendar c = Calendar.getInstance();

        // A null or empty initial date leaves the picker on today's date.
        if (initialDate != null && !initialDate.equals("")) {

            // The initial date must be in "MM/dd/yyyy" form.
            SimpleDateFormat myFormat = new SimpleDateFormat("MM/dd/yyyy");

            try {

                Date passedInDate = myFormat.parse(initialDate);

                c.setTime(passedInDate);


            } catch (ParseException e) {
                // If the date cannot be parsed, only the stack trace is printed and the picker
                // falls back to today.
                e.printStackTrace();
            }


        }

        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        // Create a new instance of DatePickerDialog and return it
        return new DatePickerDialog(getActivity(), this, year, month, day);
    }


    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {

        HashMap<String, String> pickedDate = new HashMap();

        pickedDate.put("year", String.valueOf(year));
        // Calendar months count from 0, so one is added to give a value from 1 to 12, as in
        // "MM/dd/yyyy".
        pickedDate.put("month", String.valueOf(month + 1));
        pickedDate.put("day", String.valueOf(day));

        // setHandler must be called before a date is picked, unless the picker was restored, or
        // this throws a NullPointerException. The message is also tagged with the same handler.
        handler.sendMessage(Message.obtain(getHandler(), getMessageWhat(), pickedDate));
    }

    public Handler getHandler() {
        return handler;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public int getMessageWhat() {
        return messageWhat;
    }

    public void setMessageWhat(int messageWhat) {
        this.messageWhat = messageWhat;
    }

    public void setChanged(boolean changed) {
        this.changed = changed;
    }

    public void setInitialDate(String initialDate) {
        this.initialDate = initialDate;
    }

}
