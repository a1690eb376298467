/*
 * Wraps a list of Shipment. Without @SerializedName, Gson uses the key shipments; setShipments
 * lets code fill the list directly.
 */
package android.support.v7;

import java.util.ArrayList;

public class ShipmentList extends ApiData {

    private ArrayList<Shipment> shipments;


    public ArrayList<Shipment> getShipments() {
        return shipments;
    }

    public void setShipments (ArrayList<Shipment> shipments) { this.shipments = shipments; }
}
