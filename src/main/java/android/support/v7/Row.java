/*
 * One row of a DistanceResponse: its Element cells in reply order, returned as the list Gson
 * built.
 */
package android.support.v7;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Row {

    @SerializedName("elements")
    private List<Element> elements;

    public List<Element> getElements() {
        return elements;
    }

    @Override
    public String toString() {
        return "elements = " + elements;
    }
}
