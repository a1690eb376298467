/*
 * One step of a leg: start and end points, a Polyline, distance, duration, maneuver, instructions
 * and travel mode. Getters expose only the two points and the polyline; the rest shows only in
 * toString, with nested objects printed through their own toString.
 */
package android.support.v7;

import com.google.gson.annotations.SerializedName;

public class Step {

    @SerializedName("duration")
    private Duration duration;

    /**
     * Stays null for steps whose JSON has no maneuver key.
     */
    @SerializedName("maneuver")
    private String maneuver;

    @SerializedName("end_location")
    private ShipmentLocationList endLocation;

    @SerializedName("polyline")
    private Polyline polyline;

    /**
     * Kept exactly as received, markup included.
     */
    @SerializedName("html_instructions")
    private String htmlInstructions;

    @SerializedName("distance")
    private Distance distance;

    @SerializedName("start_location")
    private ShipmentLocationList startLocation;

    @SerializedName("travel_mode")
    private String travelMode;

    public ShipmentLocationList getEndLocation() {
        return endLocation;
    }

    public Polyline getPolyline() {
        return polyline;
    }

    public ShipmentLocationList getStartLocation() {
        return startLocation;
    }

    @Override
    public String toString() {
        return "duration = " + duration + ", maneuver = " + maneuver + ", endLocation = " + endLocation + ", polyline = " + polyline + ", htmlInstruction = " + htmlInstructions + ", distance = " + distance + ", startLocation = " + startLocation + ", travelMode = " + travelMode;
    }
}
