package android.support.v7;

import com.google.gson.annotations.SerializedName;

/**
 * Recommended view corners, used only in toString.
 */
public class Viewport {
    @SerializedName("northeast")
    private Northeast northeast;

    @SerializedName("southwest")
    private Southwest southwest;

    @Override
    public String toString() {
        return "northeast = " + northeast + ", southwest = " + southwest;
    }

}
