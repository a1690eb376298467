/*
 * Holds a shipment row's three text views, stored as the row's tag.
 */
package android.support.v7;

import com.evvovik.shipper.widgets.TypeFacedTextView;

public class ShipmentViewHolder {
    public TypeFacedTextView title;

    public TypeFacedTextView shipmentId;

    public TypeFacedTextView shipmentDate;

}
