/*
 * Static helpers that read the device clock and convert date strings between text formats, time
 * zones and relative phrases. Most parsers here expect "yyyy-MM-dd H:mm:ss". Some read that string
 * in the device's default zone and others in UTC, so the caller must pick the helper that matches
 * how the string was written. A ParseException is printed and turned into a fallback ("", false or
 * "few seconds ago") instead of being thrown. Each call builds its own SimpleDateFormat, so no
 * formatter state is shared between calls.
 */
package android.support.v7;

import android.text.format.DateFormat;
import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class DateUtils {
    /**
     * Packs the date into one number as year*10000 + month*100 + day, shifting Calendar's
     * zero-based month up by one. The seventh day of the third month therefore gives the year
     * followed by 0307.
     */
    public static String getCurrentDate() {
        Calendar c = Calendar.getInstance();
        int date = c.get(Calendar.YEAR) * 10000 + (c.get(Calendar.MONTH) + 1) * 100;
        date += c.get(Calendar.DATE);

        Log.w("DATE:", String.valueOf(date));

        return String.valueOf(date);
    }

    /**
     * Packs the time as hour*10000 + minute*100 + second with no leading zero, so 9:05:03 gives
     * "90503" and 14:05:03 gives "140503".
     */
    public static String getCurrentTime() {
        Calendar c = Calendar.getInstance();
        int time = c.get(Calendar.HOUR_OF_DAY) * 10000 + c.get(Calendar.MINUTE) * 100;
        time += c.get(Calendar.SECOND);

        Log.w("TIME:", String.valueOf(time));

        return String.valueOf(time);
    }

    /**
     * Renders a 24-hour hour and a minute as 12-hour text: "14" and "5" give "2:05PM" in an
     * English locale. The date comes from now but is not printed, and non-numeric input makes
     * Integer.parseInt throw.
     */
    public static String formatTimeOfDay(String hour, String minute) {
        // Create a date object with hour and minute set
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hour));
        cal.set(Calendar.MINUTE, Integer.parseInt(minute));

        // Get it formatted
        CharSequence formattedDate = DateFormat.format("h:mmaaa", cal.getTime());
        return formattedDate.toString();
    }

    /**
     * Reads oldDate as "yyyy-MM-dd H:mm:ss" in the device's zone and writes the same instant with
     * newFormat in that zone. Returns "" when oldDate does not parse.
     */
    public static String reformatDate(String newFormat, String oldDate) {
        String reformattedDate = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd H:mm:ss");

        try {
            Date date = sdf.parse(oldDate);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            reformattedDate = new SimpleDateFormat(newFormat).format(cal.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return reformattedDate;
    }

    /**
     * True only when the first date is strictly earlier. Equal dates, a later first date, or
     * either string failing to parse under format all give false.
     */
    public static boolean isBefore(String firstDate, String secondDate, String format) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            Date date1 = sdf.parse(firstDate);
            Date date2 = sdf.parse(secondDate);

            if (date1.before(date2)) {
                return true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Like isBefore, but equal instants also count. A parse failure still yields false.
     */
    public static boolean isBeforeOrEqual(String firstDate, String secondDate, String format) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            Date date1 = sdf.parse(firstDate);
            Date date2 = sdf.parse(secondDate);

            if (date1.before(date2) || date1.equals(date2)) {
                return true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Works like reformatDate, but the input is day/month/year followed by a 12-hour time with an
     * am/pm marker, as "dd/MM/yyyy h:mmaaa" spells it.
     */
    public static String reformatLegacyDate(String newFormat, String oldDate) {
        String reformattedDate = "";
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy h:mmaaa");

        try {
            Date date = sdf.parse(oldDate);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            reformattedDate = new SimpleDateFormat(newFormat).format(cal.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return reformattedDate;
    }

    /**
     * Converts a local "yyyy-MM-dd H:mm:ss" string to the same instant written in UTC with the
     * same pattern. Returns "" on parse failure.
     */
    public static String toUtcString(String localDate) {
        String utcDate = "";
        SimpleDateFormat localFormat = new SimpleDateFormat("yyyy-MM-dd H:mm:ss");

        try {
            // Create in local
            Date date = localFormat.parse(localDate);

            // Switch to UTC
            localFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            // The zone switch must come after parsing: the formatter parses in the default zone
            // and then prints in UTC. At UTC+2, an input ending "14:00:00" comes out ending
            // "12:00:00".
            utcDate = localFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return utcDate;
    }

    /**
     * Returns the next local time at the given hour and minute as "yyyy-MM-dd H:mm:ss", or "" if
     * the reparse fails.
     */
    public static String getNextOccurrence(int hour, int minute) {
        // Format date
        SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd H:mm:ss");

        Date date = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        // Get the local time
        dateTimeFormat.setTimeZone(TimeZone.getDefault());
        String now = dateTimeFormat.format(cal.getTime());

        // Read the local time back
        try {
            dateTimeFormat.setTimeZone(TimeZone.getDefault());
            // Formatting now and parsing it back drops the milliseconds. The current seconds
            // survive and are carried into the result, because only hour and minute are
            // overwritten below.
            date = dateTimeFormat.parse(now);
        } catch (ParseException e) {
            e.printStackTrace();

            // Return an empty string as fallback
            return "";
        }

        cal.setTime(date);

        // Set next day, if entered time is past now
        if (cal.get(Calendar.HOUR_OF_DAY) > hour
                || (cal.get(Calendar.HOUR_OF_DAY) == hour && cal.get(Calendar.MINUTE) >= minute)) {
            // A target equal to or earlier than now moves to tomorrow. At 15:30, hour 9 minute 0
            // gives tomorrow 9:00, and so does hour 15 minute 30. The lenient Calendar rolls a day
            // past month end into the next month.
            cal.set(Calendar.DATE, cal.get(Calendar.DATE) + 1);
        }

        // Set hour and minute listified from picker
        cal.set(Calendar.HOUR_OF_DAY, hour);
        cal.set(Calendar.MINUTE, minute);

        // Next occurrence in local time
        return dateTimeFormat.format(cal.getTime());
    }

    /**
     * Now plus the given hours, in local time, as "yyyy-MM-dd H:mm:ss". A negative count moves
     * back in time.
     */
    public static String getDateAfterHours(int hours) {
        // Format date
        SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd H:mm:ss");

        Date date = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        // Move number of hours forward
        cal.add(Calendar.HOUR, hours);

        return dateTimeFormat.format(cal.getTime());
    }

    /**
     * The date that many days from now, as "MM/dd/yyyy". It is pushed one more day when the clock
     * reads 21:00 or later, so at 21:15 with days 1 the result is two days ahead.
     */
    public static String getDateAfterDays(int days) {
        // Format date
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");

        Date date = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        // Move number of days forward
        cal.add(Calendar.DATE, days);

        // Move to the next day if the hour is past 20
        if (cal.get(Calendar.HOUR_OF_DAY) > 20) {
            cal.add(Calendar.DATE, 1);
        }

        return dateFormat.format(cal.getTime());
    }

     /**
      * Now shifted by the hour and minute offsets, printed as "h:mmaaa".
      */
     public static String getTimeAfterOffset(int hoursOffset, int minutesOffset) {
        // Format date
        SimpleDateFormat timeFormat = new SimpleDateFormat("h:mmaaa");

        Date date = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        // Add some hours and minutes
        cal.add(Calendar.HOUR_OF_DAY, hoursOffset);
        cal.add(Calendar.MINUTE, minutesOffset);

        // Make sure we are answering something reasonable
        if (cal.get(Calendar.HOUR_OF_DAY) < 7 || cal.get(Calendar.HOUR_OF_DAY) > 20) {
            // Outside 7:00 to 20:59, the hour becomes 7 plus hoursOffset and the minute 0, on the
            // shifted day. From 19:00 with a 2-hour offset, 21:00 becomes 9:00AM.
            cal.set(Calendar.HOUR_OF_DAY, hoursOffset + 7);
            cal.set(Calendar.MINUTE, 0);
        }

        return timeFormat.format(cal.getTime());
    }

    /**
     * Reads oldDate as UTC and prints it with newFormat in the device's zone, turning a UTC stamp
     * into local time. Returns "" on parse failure.
     */
    public static String reformatUtcDate(String newFormat, String oldDate) {
        String reformattedDate = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd H:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

        try {
            Date date = sdf.parse(oldDate);
            reformattedDate = new SimpleDateFormat(newFormat).format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return reformattedDate;
    }

    /**
     * Says how long ago a UTC "yyyy-MM-dd H:mm:ss" stamp was, in the largest whole unit. For
     * example, 90 minutes is 0 whole days but 1 whole hour, giving "1 hour ago". Less than a
     * minute, a future stamp (negative difference) or an unparsable stamp all give "few seconds
     * ago".
     */
    public static String getTimeAgo(String createdAt) {
        // Set UTC as date format timezone
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd H:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

        String returnString = "";

        try {
            Date date = sdf.parse(createdAt);
            Date currentDate = new Date();
            long time = date.getTime();
            long now = currentDate.getTime();
            long diff = now - time;

            // Days...
            long diffDays = TimeUnit.MILLISECONDS.toDays(diff);
            if (diffDays > 0) {
                if (diffDays == 1) {
                    returnString = diffDays + " day ago";
                } else {
                    returnString = diffDays + " days ago";
                }

                return returnString;
            }

            // Hours...
            long diffHours = TimeUnit.MILLISECONDS.toHours(diff);
            if (diffHours > 0) {
                if (diffHours == 1) {
                    returnString = diffHours + " hour ago";
                } else {
                    returnString = diffHours + " hours ago";
                }

                return returnString;
            }

            // Minutes...
            long diffMinutes = TimeUnit.MILLISECONDS.toMinutes(diff);
            if (diffMinutes > 0) {
                // Minutes have no singular form, so one minute reads "1 min ago".
                returnString = diffMinutes + " min ago";

                return returnString;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return "few seconds ago";
    }

    /**
     * True when the local pickup time is not in the past and its hour is at most 20 if it falls
     * today. In hour 20 of any day, only minute 0 passes. A parse failure gives false.
     */
    public static boolean isWithinBusinessHours(String pickupDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd H:mm:ss");

        try {
            Date pickupDateObj = sdf.parse(pickupDate);

            // Get current date
            Calendar cal = Calendar.getInstance();
            Date currentDate = new Date();
            cal.setTime(currentDate);
            // The year and the day of the year are compared, so only today counts as today.
            int currentDateDay = cal.get(Calendar.YEAR) * 1000 + cal.get(Calendar.DAY_OF_YEAR);

            // Let's test the requestedPickupDate
            cal.setTime(pickupDateObj);
            // Keys of the form year*1000 + day of year cannot collide, because a day of year never
            // exceeds 366.
            int requestedPickupDateDay = cal.get(Calendar.YEAR) * 1000 + cal.get(Calendar.DAY_OF_YEAR);
            int requestedPickupDateHour = cal.get(Calendar.HOUR_OF_DAY);
            int requestedPickupDateMinute = cal.get(Calendar.MINUTE);

            // Not in the past, not after 20 o'clock today, and never past 20:00 sharp
            if (!pickupDateObj.before(currentDate) &&
                    (requestedPickupDateDay != currentDateDay
                    || requestedPickupDateHour <= 20) &&
                    (requestedPickupDateHour != 20
                    || requestedPickupDateMinute <= 0)) {
                return true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return false;
    }
}
