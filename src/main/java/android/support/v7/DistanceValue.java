/*
 * Distance of an Element as an integer plus display text. getValue exposes the number, which is 0
 * when the key is absent.
 */
package android.support.v7;

import com.google.gson.annotations.SerializedName;

public class DistanceValue {

    @SerializedName("value")
    private int value;

    @SerializedName("text")
    private String text;

    public int getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "value = " + value + ", text = " + text;
    }
}
