/*
 * Host callback that ShipmentListFragment calls with the shipment the user tapped.
 */
package android.support.v7;

public interface ShipmentSelectListener {

    public void onShipmentSelected(Shipment selectedShipment);
}
