/*
 * One geocoding match: a Geometry with its coordinates, a place id, address components, type
 * strings and a formatted address. Only geometry and the formatted address have getters; the rest
 * shows only in toString.
 */
package android.support.v7;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GeocodeResult {

    @SerializedName("geometry")
    private Geometry geometry;

    @SerializedName("place_id")
    private String placeId;

    /**
     * Declared as Object, so Gson fills this with its generic maps, lists, strings and numbers
     * instead of a typed class.
     */
    @SerializedName("address_components")
    private List<Object> addressComponents;

    @SerializedName("types")
    private List<String> types;

    @SerializedName("formatted_address")
    private String formattedAddress;

    public Geometry getGeometry() {
        return geometry;
    }

    public String getFormattedAddress() {
        return formattedAddress;
    }

    @Override
    public String toString() {
        return "geometry = " + geometry + ", placeId = " + placeId + ", addressComponents = " + addressComponents + ", types = " + types + ", formattedAddress = " + formattedAddress;
    }
}
