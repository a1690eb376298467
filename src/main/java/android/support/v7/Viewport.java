/*
 * Northeast and southwest corners of a geocoding viewport as ShipmentLocationList points, shown
 * only through toString.
 */
package android.support.v7;

import com.google.gson.annotations.SerializedName;

public class Viewport {
    @SerializedName("northeast")
    private ShipmentLocationList northeast;

    @SerializedName("southwest")
    private ShipmentLocationList southwest;

    @Override
    public String toString() {
        return "northeast = " + northeast + ", southwest = " + southwest;
    }

}
