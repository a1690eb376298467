/*
 * Shows the dashboard's active or completed shipments in a list and reports taps to the host.
 * newInstance stores a flag that onCreate uses to take the matching list from the activity by
 * reference: 0 for active, 1 for completed. onActivityCreated wraps that list, or an empty one, in
 * a ShipmentListAdapter. updateShipments later swaps the list and refreshes the rows. The host
 * must be an ActivityDashboard for onCreate and a ShipmentSelectListener for onAttach.
 */
package android.support.v7;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.evvovik.shipper.ActivityDashboard;
import com.evvovik.shipper.R;

import java.util.ArrayList;

public class ShipmentListFragment extends ListFragment {

    ArrayList<Shipment> shipments;

    ShipmentListAdapter adapter;

    private ShipmentSelectListener listener;


    public static ShipmentListFragment newInstance(int extraFlag) {

        ShipmentListFragment fragment = new ShipmentListFragment();


        // pass extraFlag to fragment

        Bundle args = new Bundle();

        args.putInt("extraFlag", extraFlag);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);

        // Read passed in bundle

        if (getArguments() != null) {


            // Any other flag leaves shipments null, and onActivityCreated then shows an empty
            // list.
            switch (getArguments().getInt("extraFlag")) {

                case 0:
                    shipments = ((ActivityDashboard) getActivity()).activeShipments;
                    break;
                case 1:
                    shipments = ((ActivityDashboard) getActivity()).completedShipments;
                    break;

            }

        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {


        super.onActivityCreated(savedInstanceState);

        // Covers an unknown flag, missing arguments or a dashboard list that is still null.
        if (shipments == null) {
            shipments = new ArrayList<Shipment>();
        }


        // A new adapter is built each time the activity is created, wrapping the list held in the
        // field.
        adapter = new ShipmentListAdapter(getActivity().getLayoutInflater(), shipments);


        this.setListAdapter(adapter);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_shipment_list, container, false);
        return view;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // On first creation onViewCreated runs before onActivityCreated has built the adapter, so
        // this call changes nothing then.
        updateShipments(shipments);
    }


    public void updateShipments(ArrayList<Shipment> updatedShipments) {

        // Updates are applied only once the list shows an adapter and this fragment's adapter
        // exists. Earlier calls are dropped, not kept.
        if (getListView() != null && getListView().getAdapter() != null) {


            if (adapter != null) {

                // Only the adapter's reference changes; the fragment's shipments field keeps the
                // list taken in onCreate, and onActivityCreated builds from that.
                adapter.setShipments(updatedShipments);

                adapter.notifyDataSetChanged();
            }


        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The cast makes a host without ShipmentSelectListener fail as soon as the fragment
            // attaches.
            listener = (ShipmentSelectListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }

    }

    @Override
    public void onDetach() {


        super.onDetach();

        // Return reference to listener to null
        listener = null;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the adapter with the list's view; a stopped fragment keeps it, so the lists
        // that load while the dashboard returns still show.
        setListAdapter(null);
    }


    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);

        // Taps after detach are ignored because onDetach cleared the listener.
        if (listener != null) {

            ShipmentListAdapter adapter = (ShipmentListAdapter) getListAdapter();

            // The count check keeps an empty adapter from being indexed.
            if (adapter != null && adapter.getCount() > 0) {

                listener.onShipmentSelected(adapter.getShipment(position));
            }

        }
    }
}
