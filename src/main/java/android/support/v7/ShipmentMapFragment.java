/*
 * Shows one shipment on a map with origin and destination markers, the driving route, the truck's
 * recorded track and a truck marker. onCreate reads the shipment and prepares the line styles.
 * onMapReady places the markers and requests directions, whose reply draws the route and then
 * loads locations, once or every ten minutes through refreshHandler. Each locations reply redraws
 * the track. When the host is a MapsActivity it also requests the road distance from origin to
 * truck, reported through distanceCallback. The listener classes share state by reading and
 * writing this fragment's package-private fields.
 */
package android.support.v7;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.evvovik.shipper.ActivityMapsDetail;
import com.evvovik.shipper.MapsActivity;
import com.evvovik.shipper.R;

import java.util.ArrayList;
import java.util.HashMap;

public class ShipmentMapFragment extends SupportMapFragment implements
        OnMapReadyCallback {

    /**
     * Read from the arguments in onCreate; its coordinate strings must parse as doubles.
     */
    Shipment shipment;

    /**
     * Set by LocationsResponseListener on each reply that carries data; null before the first one.
     */
    ArrayList<ShipmentLocationList> locations;

    LatLng origin = null;

    LatLng destination = null;

    /**
     * Starts at the origin and moves to the first track point on each drawLocations;
     * requestDistance measures from the origin to here.
     */
    LatLng truckPosition = null;

    /**
     * Reused for every redraw; its points are cleared and refilled each time.
     */
    PolylineOptions truckLineOptions = null;

    /**
     * The track polyline now on the map, kept so the next redraw can remove it.
     */
    Polyline truckLine = null;

    /**
     * Filled with route points by DirectionsResponseListener before it is added to the map.
     */
    PolylineOptions directionsLine = null;

    /**
     * The truck marker now on the map. TruckMarkerClickListener compares the tapped marker against
     * it, so it must be updated whenever the marker is re-added.
     */
    Marker truckMarker = null;

    /**
     * Kept so drawLocations can re-add the truck marker with the same icon, flatness and anchor at
     * a new position.
     */
    MarkerOptions truckMarkerOptions = null;

    /**
     * Null until onMapReady. parseDirections and drawLocations use it, which works because their
     * request chain starts in onMapReady.
     */
    GoogleMap googleMap = null;

    ProgressDialog progressDialog;

    /**
     * Set only when the host is a MapsActivity and cleared in onDetach; while null, no distance is
     * requested and replies report nothing.
     */
    DistanceCallback distanceCallback;

    /**
     * When true, TruckMarkerClickListener ignores taps on the truck marker.
     */
    boolean suppressTap = false;

    private MapFragmentListener listener;

    /**
     * An anchor of 0.5 on both axes centers each marker icon on its coordinate.
     */
    private float markerAnchor = 0.5f;

    /**
     * After the directions load, this chooses between repeating refreshes through refreshHandler
     * and a single location request.
     */
    boolean shouldRefreshMap = false;

    float offsetFactor = 0.1f;


    /**
     * The shipment travels as a Serializable argument, so Shipment must be serializable.
     */
    public static ShipmentMapFragment newInstance(Shipment selectedShipment, boolean shouldRefreshMap) {

        ShipmentMapFragment fragment = new ShipmentMapFragment();

        // Supply the shipment and refresh flag as arguments.
        Bundle args = new Bundle();

        args.putSerializable("shipment", selectedShipment);

        args.putBoolean("shouldRefreshMap", shouldRefreshMap);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Arguments from newInstance are required, since the coordinates below are read from the
        // shipment.
        if (getArguments() != null) {

            shipment = (Shipment) getArguments().getSerializable("shipment");
            shouldRefreshMap = getArguments().getBoolean("shouldRefreshMap");
        }

        // Coordinates are stored as strings; a value that is not a number throws
        // NumberFormatException.
        origin = new LatLng(Double.parseDouble(shipment.getOriginLat()), Double.parseDouble(shipment.getOriginLng()));

        destination = new LatLng(Double.parseDouble(shipment.getDestinationLat()), Double.parseDouble(shipment.getDestinationLng()));

        // The truck marker sits on the origin until the first track is drawn.
        truckPosition = origin;


        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCancelable(false);

        directionsLine = new PolylineOptions().width(7.0f).color(getResources().getColor(R.color.paymentDarkGray));

        truckLineOptions = new PolylineOptions().width(10.0f).color(getResources().getColor(R.color.app_orange));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // SupportMapFragment builds the map view, and the overlay below is stacked on top of it.
        View view = super.onCreateView(inflater, container, savedInstanceState);


        // Transparent layout over the map
        TouchInterceptLayout touchLayout = new TouchInterceptLayout(this, getActivity());
        touchLayout.setBackgroundColor(getResources().getColor(android.R.color.transparent));


        // Add the transparent overlay to the map
        if (view != null) {

            ((ViewGroup) view).addView(touchLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        }

        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            // Only a MapsActivity host gets distance reports; the instanceof test guards the cast,
            // and other hosts attach without a callback.
            if (activity instanceof MapsActivity) {
                distanceCallback = ((MapsActivity) activity);
            }
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {

        // Remove messages from the handler
        refreshHandler.removeMessages(0);

        // Cleared after polling stops. Responses still in flight check for this in drawLocations
        // and in the distance listeners.
        distanceCallback = null;

        super.onDetach();


    }

    @Override
    public void onMapReady(GoogleMap map) {

        this.googleMap = map;


        // The detail activity gets zoom buttons; any other host has the map toolbar turned off
        // instead.
        if (getActivity() instanceof ActivityMapsDetail) {
            this.googleMap.getUiSettings().setZoomControlsEnabled(true);
        } else {
            this.googleMap.getUiSettings().setMapToolbarEnabled(false);

        }


        truckMarkerOptions = new MarkerOptions();
        truckMarkerOptions.position(truckPosition);
        truckMarkerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_truck));
        truckMarkerOptions.flat(true);
        truckMarkerOptions.anchor(markerAnchor, markerAnchor);

        truckMarker = this.googleMap.addMarker(truckMarkerOptions);

        // One click listener serves all markers and acts only on the truck marker.
        this.googleMap.setOnMarkerClickListener(new TruckMarkerClickListener(this));

        // Origin and destination markers
        this.googleMap.addMarker(new MarkerOptions()
                .position(origin)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_orange_marker))).setAnchor(markerAnchor, markerAnchor);

        this.googleMap.addMarker(new MarkerOptions()
                .position(destination)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_gray_marker))).setAnchor(markerAnchor, markerAnchor);


        // Starts the load chain: the directions reply draws the route and then requests locations.
        requestDirections(origin, destination);
    }


    /**
     * Formats the two coordinates into the directions URL. For example, origin 40.0,-75.0 becomes
     * origin=40.0,-75.0. It then hands the URL to DirectionsApi with listeners bound to this
     * fragment.
     */
    public void requestDirections(LatLng origin, LatLng destination) {

        String directionsUrl = String
                .format(ApiClient.mapsUrl + "directions/json?origin=%s,%s&destination=%s,%s", origin.latitude,
                        origin.longitude, destination.latitude, destination.longitude);

        Log.d("FragmentMap", "directions url");

        DirectionsApi.getInstance(getActivity()).getDirections(directionsUrl, new DirectionsResponseListener(this), new DirectionsErrorListener(this));
    }

    /**
     * Asks the backend for the truck's recorded locations by shipment id.
     * LocationsResponseListener draws a reply with data, and LocationsErrorListener stops the
     * refresh cycle on failure.
     */
    final void requestLocations() {

        HashMap<String, String> params = new HashMap();

        params.put("shipment_id", shipment.getId());

        BackendApi.getInstance(getActivity()).getTruckerLocations(params, new LocationsResponseListener(this), new LocationsErrorListener(this));

    }


    /**
     * Built when the fragment is built, with a callback that turns message 0 into a location
     * request plus the next message ten minutes later. onDetach removes pending messages.
     */
    Handler refreshHandler = new Handler(new RefreshHandlerCallback(this));

    /**
     * Replaces the drawn track with the given locations and moves the truck marker to the first
     * one. The list must hold at least one location, since the first point is read with get(0).
     */
    void drawLocations(ArrayList<ShipmentLocationList> locations) {


        // Points are cleared each time, and the earlier polyline is removed from the map, so a
        // refresh replaces the track instead of adding to it.
        truckLineOptions.getPoints().clear();

        for (ShipmentLocationList location : locations) {

            // Each location becomes one point of the track, in list order.
            LatLng point = new LatLng(location.getLat(), location.getLng());

            truckLineOptions.add(point);
        }

        if (truckLine != null) {

            truckLine.remove();
        }

        truckLine = googleMap.addPolyline(truckLineOptions);

        if (truckMarker != null) {

            truckMarker.remove();
        }

        // For locations A, B and C, the truck marker goes on A.
        truckPosition = truckLineOptions.getPoints().get(0);

        truckMarkerOptions.position(truckPosition);

        truckMarker = googleMap.addMarker(truckMarkerOptions);

        // Distance is requested only while a MapsActivity host is attached.
        if (distanceCallback != null) {
            requestDistance();
        }

    }

    /**
     * Asks the distance matrix service for the road distance from the shipment origin to the
     * current truck position. It uses imperial units and the maps key from resources.
     * DistanceResponseListener turns the meters value into miles for distanceCallback.
     */
    private void requestDistance() {

        // Each endpoint is written as latitude,longitude, for example 40.5,-75.25.
        String originParam = String.valueOf(origin.latitude) + "," + String.valueOf(origin.longitude);

        String destinationParam = String.valueOf(truckPosition.latitude) + "," + String.valueOf(truckPosition.longitude);

        String distanceUrl = String
                .format(ApiClient.mapsUrl + "distancematrix/json?origins=%s&destinations=%s&units=imperial&key=%s", originParam, destinationParam, getResources().getString(R.string.google_maps_key));

        Log.d("FragmentMap", "distance covered origins = " + originParam + " : destinations = " + destinationParam);

        // A one-element array handed to DistanceResponseListener, which stores the meters value in
        // its first slot.
        final int[] distance = new int[1];


        DistanceApi.getInstance(getActivity()).getDistance(distanceUrl, new DistanceResponseListener(this, distance), new DistanceErrorListener(this));

    }

    /**
     * Flattens the first leg of the first route into one list of points. As a side effect it moves
     * the camera to fit that route with 50 pixels of padding. A null reply, a status other than
     * ok, or no routes, legs or steps gives an empty list. The camera moves whenever a route is
     * present.
     */
    ArrayList<LatLng> parseDirections(DirectionsResponse response) {

        ArrayList<LatLng> result = new ArrayList<>();


        if (response != null) {


            // The status is lowercased first, so OK and ok both pass.
            if (response.getStatus().toLowerCase().equals("ok")) {


                if (response.getRoutes() != null && response.getRoutes().size() > 0) {

                    Route route = response.getRoutes().get(0);


                    LatLng northeast = new LatLng(route.getBounds().getNortheast().getLat(),
                            route.getBounds().getNortheast().getLng());

                    LatLng southwest = new LatLng(route.getBounds().getSouthwest().getLat(),
                            route.getBounds().getSouthwest().getLng());

                    // LatLngBounds takes the southwest corner first, then the northeast.
                    LatLngBounds bounds = new LatLngBounds(southwest, northeast);

                    googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds,
                            50));


                    if (route.getLegs() != null && route.getLegs().size() > 0) {

                        Leg leg = route.getLegs().get(0);

                        if (leg.getSteps() != null && leg.getSteps().size() > 0) {

                            ArrayList<Step> steps = (ArrayList<Step>) leg.getSteps();

                            // Each step appends its start point, its decoded polyline points and
                            // its end point in order. One step's end and the next step's start are
                            // both added even when they coincide.
                            for (int i = 0; i < steps.size(); ++i) {

                                Step step = steps.get(i);

                                LatLng firstPoint = new LatLng(step.getStartLocation().getLat(),
                                        step.getStartLocation().getLng());

                                result.add(firstPoint);

                                ArrayList<LatLng> list = decodePolyline(step
                                        .getPolyline().getPoints());

                                for (int j = 0; j < list.size(); ++j) {

                                    result.add(list.get(j));
                                }

                                LatLng lastPoint = new LatLng(step.getEndLocation().getLat(),
                                        step.getEndLocation().getLng());

                                result.add(lastPoint);

                            }
                        }

                    }
                }

            }
        }


        return result;
    }


    /**
     * Decodes the encoded polyline format returned by the directions service. Each coordinate is a
     * signed delta from the previous one, stored in 5-bit chunks shifted by 63 into printable
     * characters. Latitude and longitude alternate, and the running sums are divided by 1E5 to
     * give degrees.
     */
    private ArrayList<LatLng> decodePolyline(String encoded) {

        ArrayList<LatLng> poly = new ArrayList<LatLng>();
        int index = 0, len = encoded.length();
        int lat = 0, lng = 0;

        while (index < len) {
            int b, shift = 0, result = 0;
            do {
                // Subtracting 63 undoes the character offset. The low 5 bits are payload, and a
                // set 0x20 bit means another chunk follows.
                b = encoded.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20);
            // The lowest bit carries the sign: a result of 3 gives ~1, which is -2, and a result
            // of 4 gives 2.
            int dLat = ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));
            // Deltas accumulate, so each point is relative to the one before it and the first is
            // relative to zero.
            lat += dLat;

            shift = 0;
            result = 0;
            do {
                b = encoded.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20);
            int dLng = ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));
            lng += dLng;

            // The sums are in units of 1E-5 degrees; for example, 3850000 becomes 38.5.
            LatLng p = new LatLng((double) lat / 1E5, (double) lng / 1E5);
            poly.add(p);
        }

        return poly;
    }


    /**
     * Lets the host stop truck-marker taps from opening the detail screen.
     */
    public void setSuppressTap(boolean suppressTap) {
        this.suppressTap = suppressTap;
    }

    public void setListener(MapFragmentListener listener) {
        this.listener = listener;
    }


}
