/*
 * Geometry of a geocoding match: a location type, a Viewport, a point and optional GeocodeBounds.
 * Only the point has a getter; toString prints the rest.
 */
package android.support.v7;

import com.google.gson.annotations.SerializedName;

public class Geometry {

    @SerializedName("location_type")
    private String locationType;

    @SerializedName("viewport")
    private Viewport viewport;

    /**
     * Reuses ShipmentLocationList, so the point's coordinates come from this object's lat and lng
     * keys.
     */
    @SerializedName("location")
    private ShipmentLocationList location;

    @SerializedName("bounds")
    private GeocodeBounds bounds;

    public ShipmentLocationList getLocation() {
        return location;
    }

    @Override
    public String toString() {
        return "locationType = " + locationType + ", viewport = " + viewport + ", location = " + location + ", bound = " +  bounds;
    }
}
