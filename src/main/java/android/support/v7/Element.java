/*
 * One cell of a Row: a status string, a DistanceValue and a DurationValue. Only status and
 * distance have getters; duration appears only in toString, and each object is null when its key
 * is missing.
 */
package android.support.v7;

import com.google.gson.annotations.SerializedName;

public class Element {

    @SerializedName("duration")
    private DurationValue duration;

    @SerializedName("status")
    private String status;

    @SerializedName("distance")
    private DistanceValue distance;

    public String getStatus() {
        return status;
    }

    public DistanceValue getDistance() {
        return distance;
    }

    @Override
    public String toString() {
        return "duration = " + duration + ", status = " + status + ", distance = " + distance;
    }
}
