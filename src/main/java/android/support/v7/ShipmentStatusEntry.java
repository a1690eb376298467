/*
 * One entry of a shipment's status history, wrapping the ShipmentStatus parsed from its status
 * key.
 */
package android.support.v7;

import com.google.gson.annotations.SerializedName;

public class ShipmentStatusEntry extends ApiData {

    @SerializedName("status")
    private ShipmentStatus status;

    public ShipmentStatus getStatus() {
        return status;
    }
}
