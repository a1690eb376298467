/*
 * One leg of a route: start and end addresses and points, distance, duration, via waypoints and an
 * ordered list of Step. Only steps has a getter; everything else is reachable only through
 * toString, which prints nested objects with their own toString. steps, viaWaypoint and endAddress
 * start null and stay null when their keys are missing.
 */
package android.support.v7;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Leg {

    @SerializedName("duration")
    private Duration duration;

    @SerializedName("end_location")
    private ShipmentLocationList endLocation;

    @SerializedName("end_address")
    private String endAddress = null;

    @SerializedName("via_waypoint")
    private List<Object> viaWaypoint = null;

    @SerializedName("distance")
    private Distance distance;

    @SerializedName("start_location")
    private ShipmentLocationList startLocation;

    @SerializedName("steps")
    private List<Step> steps = null;

    @SerializedName("start_address")
    private String startAddress;

    public List<Step> getSteps() {
        return steps;
    }

    @Override
    public String toString() {
        return "duration = " + duration + ", endLocation = " + endLocation + ", endAddress = " + endAddress + ", viaWaypoints = " + viaWaypoint + ", distance = " + distance + ", startLocation = " + startLocation + ", steps = " + steps + ", startAddress = " + startAddress;
    }
}
