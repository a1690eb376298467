/*
 * Duration of an Element as an integer and display text, reachable only through toString.
 */
package android.support.v7;

import com.google.gson.annotations.SerializedName;

public class DurationValue {

    @SerializedName("value")
    private int value;

    @SerializedName("text")
    private String text;

    @Override
    public String toString() {
        return "value = " + value + ", text = " + text;
    }
}
