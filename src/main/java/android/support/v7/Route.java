/*
 * Data holder that Gson fills and writes. The origin and destination fields carry no
 * SerializedName, so their JSON keys are their field names, while the other fields map to
 * directions-reply keys. Only origin and destination have setters; the remaining fields are set
 * only through Gson.
 */
package android.support.v7;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Stored as JSON by SessionManager.saveRoute; either point may be null. Also one route from a
 * directions reply; of its fields only legs and bounds have getters.
 */
public class Route implements Serializable {

    private RoutePoint origin;
    private RoutePoint destination;

    @SerializedName("summary")
    private String summary;

    @SerializedName("legs")
    private List<Leg> legs;

    @SerializedName("bounds")
    private Bounds bounds;

    /**
     * Typed as Object, so Gson fills these with its generic maps, lists, numbers and strings.
     */
    @SerializedName("waypoint_order")
    private List<Object> waypointOrder;

    @SerializedName("overview_polyline")
    private OverviewPolyline overviewPolyline;

    @SerializedName("warnings")
    private List<Object> warnings;

    @SerializedName("copyrights")
    private String copyrights;

    public RoutePoint getOrigin() {
        return origin;
    }

    public void setOrigin(RoutePoint origin) {
        this.origin = origin;
    }

    public RoutePoint getDestination() {
        return destination;
    }

    public void setDestination(RoutePoint destination) {
        this.destination = destination;
    }

    public List<Leg> getLegs() {
        return legs;
    }

    public Bounds getBounds() {
        return bounds;
    }

    /**
     * Leaves out origin and destination; legs and the nested objects print through their own
     * toString.
     */
    @Override
    public String toString() {
        return "summary = " + summary + ", legs = " + legs + ", bound = " + bounds + ", waypointOrders = " + waypointOrder + ", overviewPolyline = " + overviewPolyline + ", warnings = " + warnings + ", copyright = " + copyrights;
    }
}
