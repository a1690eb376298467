/*
 * Top level of a directions reply: a Route list, a status string and waypoints kept as untyped
 * objects. Both lists start null and stay null if the JSON lacks their key.
 */
package android.support.v7;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DirectionsResponse {

    @SerializedName("routes")
    private List<Route> routes = null;

    @SerializedName("status")
    private String status;

    @SerializedName("geocoded_waypoints")
    private List<Object> geocodedWaypoints = null;

    public List<Route> getRoutes() {
        return routes;
    }

    public String getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "routes = " + routes + ", status = " + status + ", geocodedWaypoints = " + geocodedWaypoints;
    }

}
