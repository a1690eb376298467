/*
 * Northeast and southwest corners for Geometry's bounds, held as ShipmentLocationList points. No
 * getters; only toString shows them.
 */
package android.support.v7;

import com.google.gson.annotations.SerializedName;

public class GeocodeBounds {

    @SerializedName("northeast")
    private ShipmentLocationList northeast;

    @SerializedName("southwest")
    private ShipmentLocationList southwest;

    @Override
    public String toString() {
        return "northeast = " + northeast + ", southwest = " + southwest;
    }

}
