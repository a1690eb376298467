package android.support.v7;

import com.google.gson.annotations.SerializedName;

/**
 * Northeast and southwest corners of a route; toString relies on the corner classes' own toString.
 */
public class Bounds {
    @SerializedName("northeast")
    private Northeast northeast;

    @SerializedName("southwest")
    private Southwest southwest;

    public Northeast getNortheast() {
        return northeast;
    }

    public Southwest getSouthwest() {
        return southwest;
    }

    @Override
    public String toString() {
        return "northeast = " + northeast + ", southwest = " + southwest;
    }

}
