/*
 * A status with an id and a title from JSON, and a children list of the same type set through
 * setChildren, so statuses can form a tree. toString prints id and title only: id 3 with title
 * Delivered gives "Status: id = 3, title = Delivered".
 */
package android.support.v7;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ShipmentStatus extends ApiData {

    @SerializedName("id")
    private int id;

    @SerializedName("title")
    private String title;

    private ArrayList<ShipmentStatus> children;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<ShipmentStatus> getChildren() {
        return children;
    }

    public void setChildren(ArrayList<ShipmentStatus> children) {
        this.children = children;
    }

    @Override
    public String toString() {
        return "Status: id = " + String.valueOf(id) + ", title = " + title;
    }
}
