/*
 * A truck category with an id and a title from JSON; id stays 0 when absent. The children list,
 * set through setChildren, lets types form a tree. Shipment holds one in its truck_type field.
 */
package android.support.v7;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TruckType extends ApiData  {

    @SerializedName("id")
    private int id;

    @SerializedName("title")
    private String title;

    private ArrayList<TruckType> children;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<TruckType> getChildren() {
        return children;
    }

    public void setChildren(ArrayList<TruckType> children) {
        this.children = children;
    }
}
