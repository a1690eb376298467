/*
 * A point with float lat and lng read from JSON, plus a children list of the same type that
 * setChildren can fill. Route and geocode classes reuse it for coordinates. Floats keep only about
 * seven significant digits, so precise coordinates lose their last decimals.
 */
package android.support.v7;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ShipmentLocationList extends ApiData {

    @SerializedName("lat")
    private float lat;

    @SerializedName("lng")
    private float lng;

    private ArrayList<ShipmentLocationList> children;

    public float getLat() {
        return lat;
    }

    public float getLng() {
        return lng;
    }

    public ArrayList<ShipmentLocationList> getChildren() {
        return children;
    }

    public void setChildren(ArrayList<ShipmentLocationList> children) {
        this.children = children;
    }
}
