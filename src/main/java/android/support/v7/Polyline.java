/*
 * Points string of a single Step, returned by getPoints exactly as received.
 */
package android.support.v7;

import com.google.gson.annotations.SerializedName;

public class Polyline {

    @SerializedName("points")
    private String points;

    public String getPoints() {
        return points;
    }

    @Override
    public String toString() {
        return "point = " + points;
    }
}
