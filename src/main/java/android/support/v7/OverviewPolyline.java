/*
 * Points string of a route overview, readable only through toString.
 */
package android.support.v7;

import com.google.gson.annotations.SerializedName;

public class OverviewPolyline {

    @SerializedName("points")
    private String points;

    @Override
    public String toString() {
        return "point = " + points;
    }
}
