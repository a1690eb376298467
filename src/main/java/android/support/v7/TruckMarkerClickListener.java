/*
 * Opens the shipment detail map with the shipment as an extra when the truck marker is tapped.
 * Nothing happens when the host is already the detail activity, when taps are suppressed, when
 * another marker was hit, or while the MapsActivity host reports waiting for pickup.
 */
package android.support.v7;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.evvovik.shipper.ActivityMapsDetail;
import com.evvovik.shipper.MapsActivity;

class TruckMarkerClickListener implements GoogleMap.OnMarkerClickListener {
    final ShipmentMapFragment fragment;

    TruckMarkerClickListener(ShipmentMapFragment fragmentMap) {
        this.fragment = fragmentMap;
    }

    public boolean onMarkerClick(Marker marker) {


        if (!(this.fragment.getActivity() instanceof ActivityMapsDetail)) {

            if (!this.fragment.suppressTap) {

                // Any host other than the detail activity must be a MapsActivity for this cast.
                if (marker.equals(this.fragment.truckMarker) && !((MapsActivity) this.fragment.getActivity()).isWaitingForPickup()) {

                    Log.d("FragmentMap", "on truck marker tap");

                    Intent intent = new Intent(this.fragment.getActivity(), ActivityMapsDetail.class);

                    intent.putExtra("extraShipment", this.fragment.shipment);

                    this.fragment.startActivity(intent);
                }

            }
        }


        // Returning true consumes every marker click, so the map does not center on the marker or
        // open its info window.
        return true;
    }
}
