/*
 * Number-to-text helpers: meters to miles, and US-style two-decimal formatting with or without a
 * dollar sign.
 */
package android.support.v7;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class NumberFormatter {

    /**
     * Multiplying 1609 meters by this gives about 1.0 mile; toString prints the double unrounded.
     */
    public static final Double MILES_PER_METER = 0.000621371192;

    public static String metersToMilesString(int meters) {
        return Double.valueOf(meters * MILES_PER_METER).toString();
    }

    public static String formatNumber(float number) {
        DecimalFormat format = (DecimalFormat) NumberFormat.getInstance(Locale.US);
        // Groups digits by three with commas and always shows two decimals, so 1234.5 gives
        // "1,234.50". With no 0 before the point, 0.5 gives ".50".
        format.applyPattern("###,###.00");
        return format.format(number);
    }

    public static String formatCurrency(float amount) {
        DecimalFormat format = (DecimalFormat) NumberFormat.getInstance(Locale.US);
        format.applyPattern("###,###.00");
        return "$" + format.format(amount);
    }

}
