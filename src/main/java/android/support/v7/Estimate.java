package android.support.v7;

import com.google.gson.annotations.SerializedName;

/**
 * The backend's price estimate for a shipment.
 */
public class Estimate extends ApiData {

    /**
     * Kept as text, so parse it before doing any arithmetic on the price.
     */
    @SerializedName("price")
    private String price;

    /**
     * A numeric string, for example "125.50".
     */
    public String getPrice() {
        return price;
    }
}
