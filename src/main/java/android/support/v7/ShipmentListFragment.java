package android.support.v7;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.evvovik.shipper.ActivityDashboard;
import com.evvovik.shipper.R;

import java.util.ArrayList;

/**
 * Shows either the active or the completed shipments of the host ActivityDashboard and reports the
 * tapped row.
 */
public class ShipmentListFragment extends ListFragment {

    ArrayList<Shipment> shipments;

    ShipmentListAdapter adapter;

    private ShipmentSelectListener listener;


    /**
     * extraFlag 0 selects active shipments and 1 selects completed ones.
     */
    public static ShipmentListFragment newInstance(int extraFlag) {

        ShipmentListFragment fragment = new ShipmentListFragment();


        // pass extraFlag to fragment

        Bundle args = new Bundle();

        args.putInt("extraFlag", extraFlag);

        fragment.g(args);

        return fragment;
    }

    @Override
    public void a(Bundle savedInstanceState) {


        super.a(savedInstanceState);

        // Read passed in bundle

        if (j() != null) {


            // Any other flag leaves shipments null; an empty list is put in its place later.
            switch (j().getInt("extraFlag")) {

                case 0:
                    // The host must be an ActivityDashboard, or this cast throws.
                    shipments = ((ActivityDashboard) m()).activeShipments;
                    break;
                case 1:
                    shipments = ((ActivityDashboard) m()).completedShipments;
                    break;

            }

        }
    }

    @Override
    public void d(Bundle savedInstanceState) {


        super.d(savedInstanceState);

        // Keeps the adapter's getCount from failing on a null list.
        if (shipments == null) {
            shipments = new ArrayList<Shipment>();
        }


        adapter = new ShipmentListAdapter(m().getLayoutInflater(), shipments);


        this.a(adapter);

    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_shipment_list, container, false);
        return view;

    }

    @Override
    public void a(View view, Bundle savedInstanceState) {

        super.a(view, savedInstanceState);

        // Runs before the adapter is set, so the check in updateShipments makes this call have no
        // effect.
        updateShipments(shipments);
    }


    /**
     * Does nothing until a list adapter is attached.
     */
    public void updateShipments(ArrayList<Shipment> updatedShipments) {

        if (a() != null && a().getAdapter() != null) {


            if (adapter != null) {

                adapter.setShipments(updatedShipments);

                adapter.notifyDataSetChanged();
            }


        }
    }

    @Override
    public void a(Activity activity) {
        super.a(activity);
        try {
            // The host must implement ShipmentSelectListener, or attaching throws.
            listener = (ShipmentSelectListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }

    }

    @Override
    public void c() {


        super.c();

        // Return reference to listener to null
        listener = null;

    }

    @Override
    public void f() {
        super.f();
        // Detaches the adapter when the fragment stops.
        a((ListAdapter) null);
    }


    @Override
    public void a(ListView l, View v, int position, long id) {
        super.a(l, v, position, id);

        if (listener != null) {

            ShipmentListAdapter adapter = (ShipmentListAdapter) b();

            // Taps are ignored when no adapter is set or it is empty.
            if (adapter != null && adapter.getCount() > 0) {

                listener.onShipmentSelected(adapter.getShipment(position));
            }

        }
    }
}
