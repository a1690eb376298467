/*
 * Supplies list rows for a list of shipments, each showing the route, the id and the creation
 * date. getView inflates the row layout only for a new row and keeps its three text views in a
 * ShipmentViewHolder stored as the row's tag. A reused row then only has its text set. The list is
 * held by reference and swapped through setShipments, after which the caller must notify the
 * adapter.
 */
package android.support.v7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.evvovik.shipper.R;
import com.evvovik.shipper.widgets.TypeFacedTextView;

import java.util.ArrayList;

public class ShipmentListAdapter extends BaseAdapter {

    private LayoutInflater inflater;

    /**
     * Must not be null, since getCount reads its size.
     */
    private ArrayList<Shipment> shipments;

    @Override
    public Object getItem(int position) {
        return getShipment(position);
    }

    public ShipmentListAdapter(LayoutInflater inflater, ArrayList<Shipment> shipments) {
        this.shipments = shipments;
        this.inflater = inflater;
    }


    public void setShipments(ArrayList<Shipment> updated) {
        shipments = updated;
    }


    @Override
    public int getCount() {
        return shipments.size();
    }

    public Shipment getShipment(int position) {
        return shipments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so item ids do not tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        ShipmentViewHolder holder;

        if (convertView == null) {

            holder = new ShipmentViewHolder();
            // Inflating with a null parent means the row root's layout parameters from the XML are
            // not applied against the list.
            convertView = inflater.inflate(R.layout.list_item_shipment, null);

            holder.title = (TypeFacedTextView) convertView.findViewById(R.id.txtTitle);

            holder.shipmentId = (TypeFacedTextView) convertView.findViewById(R.id.txtSipmentId);

            holder.shipmentDate = (TypeFacedTextView) convertView.findViewById(R.id.txtShipmentDate);


            convertView.setTag(holder);

        } else {

            // A recycled row already carries its holder, so no findViewById lookups are repeated.
            holder = (ShipmentViewHolder) convertView.getTag();

        }


        Shipment shipment = getShipment(position);

        // A missing origin or destination name throws, since both getters trim the name.
        holder.title.setText(shipment.getOriginLocationName() + " to " + shipment.getDestinationLocationName());

        // An id of 42 shows as #42.
        holder.shipmentId.setText("#" + shipment.getId());

        // The created-at date is passed through DateUtils.reformatDate with the "MM/dd/yyyy"
        // pattern.
        holder.shipmentDate.setText(DateUtils.reformatDate("MM/dd/yyyy", shipment.getCreatedAt()));


        return convertView;
    }
}
