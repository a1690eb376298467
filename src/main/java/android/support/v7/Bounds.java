package android.support.v7;

import com.google.gson.annotations.SerializedName;

/**
 * Northeast and southwest corners of a route; toString shows each corner with Object's default
 * toString, since ShipmentLocationList has none of its own.
 */
public class Bounds {
    @SerializedName("northeast")
    private ShipmentLocationList northeast;

    @SerializedName("southwest")
    private ShipmentLocationList southwest;

    public ShipmentLocationList getNortheast() {
        return northeast;
    }

    public ShipmentLocationList getSouthwest() {
        return southwest;
    }

    @Override
    public String toString() {
        return "northeast = " + northeast + ", southwest = " + southwest;
    }

}
