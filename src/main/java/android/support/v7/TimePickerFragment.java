package android.support.v7;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.TimePicker;

import com.evvovik.shipper.ui.activities.newshipment.ActivityNewShipment;
import com.evvovik.shipper.ui.activities.notifications.ActivityRerouteShipment;
import com.evvovik.shipper.widgets.CustomTimePickerDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;

/**
 * Shows a time picker and posts the chosen hour and minute to the set Handler as a map keyed
 * "hour" and "minute".
 */
public class TimePickerFragment extends android.support.v4.app.DialogFragment implements TimePickerDialog.OnTimeSetListener {
    private int messageWhat;
    private Handler handler;
    private String time;

    public int getMessageWhat() {
        return messageWhat;
    }

    public void setMessageWhat(int messageWhat) {
        this.messageWhat = messageWhat;
    }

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

    /**
     * Starts from the current time unless setTime gave a string in "h:mm" plus AM/PM form; an
     * unparsable string is logged and the current time is kept.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the current time as the default values for the picker
        final Calendar c = Calendar.getInstance();

        // Fill with time set directly
        if (time != null && !time.equals("")) {
            SimpleDateFormat format = new SimpleDateFormat("h:mmaaa");
            try {
                c.setTime(format.parse(time));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // HOUR_OF_DAY gives 0 to 23, which the dialog takes together with the false 12-hour flag.
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);

        // Create a new instance of TimePickerDialog and return it
        return new CustomTimePickerDialog(getActivity(), this, hour, minute,
                false);
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // Values are sent as decimal strings, for example 14 and 5 become "14" and "5", with no
        // zero padding.
        HashMap<String, String> pickedTime = new HashMap<String, String>();
        pickedTime.put("hour", String.valueOf(hourOfDay));
        pickedTime.put("minute", String.valueOf(minute));

        // Needs setHandler to have been called first, or the picker to have been restored; the
        // message what comes from setMessageWhat.
        getHandler().sendMessage(Message.obtain(getHandler(), getMessageWhat(),
                pickedTime));
    }

    public Handler getHandler() {
        return handler;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
