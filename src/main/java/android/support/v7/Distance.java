/*
 * Integer value plus display text for a leg or step. They are visible only through toString and
 * stay 0 and null when absent.
 */
package android.support.v7;

import com.google.gson.annotations.SerializedName;

public class Distance {

    @SerializedName("value")
    private int value;

    @SerializedName("text")
    private String text;

    @Override
    public String toString() {
        return "value = " + value + ", text = " + text;
    }
}
