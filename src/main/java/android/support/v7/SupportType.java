/*
 * A support topic with a title from JSON and a children list of the same type, set through
 * setChildren, so topics can nest into a tree. Without @SerializedName, Gson can also fill
 * children from a key of that name.
 */
package android.support.v7;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SupportType extends ApiData  {

    @SerializedName("title")
    private String title;

    private ArrayList<SupportType> children;

    public String getTitle() {
        return title;
    }

    public ArrayList<SupportType> getChildren() {
        return children;
    }

    public void setChildren(ArrayList<SupportType> children) {
        this.children = children;
    }
}
