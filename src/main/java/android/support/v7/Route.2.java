package android.support.v7;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One route from a directions reply; only legs and bounds have getters.
 */
public class Route {

    @SerializedName("summary")
    private String summary;

    @SerializedName("legs")
    private List<Leg> legs;

    @SerializedName("bounds")
    private Bounds bounds;

    @SerializedName("waypoint_order")
    private List<Object> waypointOrder;

    @SerializedName("overview_polyline")
    private OverviewPolyline overviewPolyline;

    @SerializedName("warnings")
    private List<Object> warnings;

    @SerializedName("copyrights")
    private String copyrights;

    public List<Leg> getLegs() {
        return legs;
    }

    /**
     * Null if the reply had no bounds, so map fitting code must check.
     */
    public Bounds getBounds() {
        return bounds;
    }

    @Override
    public String toString() {
        return "summary = " + summary + ", legs = " + legs + ", bound = " + bounds + ", waypointOrders = " + waypointOrder + ", overviewPolyline = " + overviewPolyline + ", warnings = " + warnings + ", copyright = " + copyrights;
    }
}
