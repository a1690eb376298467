/*
 * Lets the user pick a new destination for the shipment passed in as "extraShipment", prices the
 * new leg and reserves it as a new shipment linked to the old one. onCreate stores a fresh Route
 * in the user session and builds two sections in contentFrame. The first is a route section with
 * the destination field and the shipment's existing delivery date and times, and below it is a
 * cost section that starts hidden. A destination picked in ActivityAddRoute comes back through
 * onActivityResult and is written into route and the session. calculateCost needs that
 * destination, fetchPriceEstimate and showEstimate need distance and price, and submitReroute also
 * needs deliveryStart and deliveryEnd.
 */
package com.evvovik.shipper.ui.activities.notifications;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.ApiClient;
import android.support.v7.BackendApi;
import android.support.v7.DateUtils;
import android.support.v7.DistanceApi;
import android.support.v7.NumberFormatter;
import android.support.v7.Route;
import android.support.v7.RouteLabels;
import android.support.v7.RoutePoint;
import android.support.v7.Shipment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.evvovik.shipper.BaseActivity;
import com.evvovik.shipper.R;
import com.evvovik.shipper.EvvovikShipperApplication;
import com.evvovik.shipper.ui.activities.newshipment.ActivityAddRoute;
import com.evvovik.shipper.ui.activities.payment.ActivityPayment;
import com.evvovik.shipper.widgets.TypeFacedButton;
import com.evvovik.shipper.widgets.TypeFacedTextView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Locale;

public class ActivityRerouteShipment extends BaseActivity {
    private Route route;
    private LinearLayout contentFrame;
    private RelativeLayout header;
    private LayoutInflater inflater;
    TypeFacedTextView headerLabel;
    /**
     * Filled from the picker's result extras in applyRouteResult.
     */
    private String locationName, address, contactName, contactPhone, latitude, longitude;
    /**
     * Kept as text and parsed with Float.parseFloat in fetchPriceEstimate, showEstimate and
     * buildRerouteParams, so it must hold a number by then.
     */
    String price;
    /**
     * Also parsed as a float wherever it is used, so it must hold numeric text such as "12.345"
     * before any of those methods runs.
     */
    String distance;
    /**
     * Becomes true once destinationField shows a chosen destination.
     */
    boolean hasDestination = false;
    TypeFacedTextView destinationField = null;
    TypeFacedButton continueButton = null;
    TypeFacedTextView dateField = null, readyTimeField = null, cutoffTimeField = null;
    View costHeader = null;
    TypeFacedTextView costHeaderLabel = null;
    LinearLayout costSeparator = null;
    View costView = null;
    TypeFacedTextView estimateCostLabel = null, priceInMilesLabel = null;
    int currentStep = -1;
    
    Shipment shipment;
    /**
     * Local date-time strings that buildRerouteParams converts with DateUtils.toUtcString, so both
     * must be set before submitReroute.
     */
    String deliveryStart, deliveryEnd;
    private ImageView closeButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reroute_shipment);
        logTag = "ActivityRerouteShipment";

        // The starting intent must carry extras with "extraShipment", or the next lines throw on
        // null.
        Bundle extras = getIntent().getExtras();
        EvvovikShipperApplication.activityStack.push(this);

        shipment = (Shipment) extras.getSerializable("extraShipment");

        contentFrame = (LinearLayout) findViewById(R.id.content_frame);
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        header = (RelativeLayout) findViewById(R.id.header);
        // Each visit starts from an empty Route, and saving it replaces whatever route the session
        // held before.
        route = new Route();
        getUserSession().saveRoute(route);

        headerLabel = (TypeFacedTextView) header.findViewById(R.id.txtPageHeaderLabel);
        headerLabel.setText(shipment.getOriginLocationName() + " to " + shipment.getDestinationLocationName());

        closeButton = (ImageView) header.findViewById(R.id.btnClose);
        closeButton.setOnClickListener(new BackClickListener(this));

        // Order matters: the route section goes into contentFrame first, and the cost section is
        // stacked below it.
        setUpRouteLayout();
        setupEstimatedCostLayout();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_activity_reroute_shipment, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Created along with the activity, so the Handler is bound to the looper of the thread that
     * builds it, which is the main thread.
     */
    public Handler handler = new Handler(new ShipmentMessageHandler(this));

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 matches openAddRoute. A cancelled pick leaves route and destinationField
        // unchanged.
        if (requestCode == 0) {
            if (resultCode == RESULT_OK) {
                applyRouteResult(data);
            }
        }
    }

    private void applyRouteResult(Intent data) {
        Bundle extras = data.getExtras();

        locationName = extras.getString("extraLocationName");
        address = extras.getString("extraAddress");
        contactName = extras.getString("extraContactName");
        contactPhone = extras.getString("extraContactPhone");
        latitude = extras.getString("extraLat");
        longitude = extras.getString("extraLng");
        // The route type is only logged here.
        int type = extras.getInt("extraType");

        // Guards against route being null even though onCreate always assigns it.
        if (route == null) {
            route = new Route();
        }
        RoutePoint destination;
        destination = new RoutePoint();
        destination.setLocationName(locationName);
        destination.setAddress(address);
        destination.setContactName(contactName);
        destination.setContactPhone(contactPhone);
        destination.setLatitude(latitude);
        destination.setLongitude(longitude);
        // Replaces any earlier destination, and the session copy is saved again so it matches.
        route.setDestination(destination);
        getUserSession().saveRoute(route);

        Log.d(logTag, "location name = " + locationName + "\naddress = " + address + "\ncontact name = " + contactName + "\ncontact phone = " + contactPhone + "\nroute type = " + String.valueOf(type));

        // destinationField exists by now, because setUpRouteLayout runs in onCreate before any
        // result can arrive.
        destinationField.setText(locationName);
        hasDestination = true;
    }

    private void setUpRouteLayout() {
        Log.d(logTag, "setUpRoutLayout");
        // adding section header
        View sectionView = inflater.inflate(R.layout.list_item_new_shipment_section_header, null);
        // set label
        TypeFacedTextView headerLabel = (TypeFacedTextView) sectionView.findViewById(R.id.txtSectionHeaderLabel);
        headerLabel.setText(RouteLabels.labels[4]);
        // add to content
        contentFrame.addView(sectionView);

        View routeView = inflater.inflate(R.layout.list_item_notification_reroute, null);
        sectionView.setOnClickListener(new TabSelectClickListener(ActivityRerouteShipment.this, sectionView, headerLabel, routeView));

        LinearLayout destinationItem = (LinearLayout) routeView.findViewById(R.id.destinationItem);
        destinationField = (TypeFacedTextView) destinationItem.findViewById(R.id.txtRouteLabel);
        destinationField.setHint(R.string.route_destination_hint);
        destinationField.setOnClickListener(new AddDestinationClickListener(this));
        TypeFacedButton btnAdd = (TypeFacedButton) destinationItem.findViewById(R.id.btnAdd);
        btnAdd.setVisibility(View.GONE);
        btnAdd.setOnClickListener(new AddDestinationViewClickListener(this));

        // This separator sits between the section header and the route view, and it is handed to
        // ContinueRouteClickListener together with them.
        LinearLayout separator = (LinearLayout) inflater.inflate(R.layout.item_separator, null);
        contentFrame.addView(separator);

        routeView.setVisibility(View.VISIBLE);
        contentFrame.addView(routeView);

        View deliveryItem = routeView.findViewById(R.id.itemDelivery);
        dateField = (TypeFacedTextView) deliveryItem.findViewById(R.id.txtDate);
        // The date and ready time both come from getShipperDeliveryStart(), and the cutoff time
        // comes from getShipperDeliveryEnd().
        dateField.setText(DateUtils.reformatUtcDate("MM/dd/yyyy", shipment.getShipperDeliveryStart()));
        readyTimeField = (TypeFacedTextView) deliveryItem.findViewById(R.id.txtReadyTime);
        readyTimeField.setText(DateUtils.reformatUtcDate("h:mmaaa", shipment.getShipperDeliveryStart()));
        cutoffTimeField = (TypeFacedTextView) deliveryItem.findViewById(R.id.txtCutoffTime);
        cutoffTimeField.setText(DateUtils.reformatUtcDate("h:mmaaa", shipment.getShipperDeliveryEnd()));
        TypeFacedTextView dateLabel = (TypeFacedTextView) deliveryItem.findViewById(R.id.lblDate);
        // Relabels the shared date row so it reads as the delivery window, which the reroute keeps
        // from the original shipment.
        dateLabel.setText("DELIVERY");

        dateField.setOnClickListener(new DatePickerClickListener(this));
        readyTimeField.setOnClickListener(new ReadyTimePickerClickListener(this));
        cutoffTimeField.setOnClickListener(new CutoffTimePickerClickListener(this));

        // Since onCreate just stored an empty route, this only fills the field if getDestination()
        // returns something for a new route.
        if (route != null && route.getDestination() != null) {
            hasDestination = true;
            destinationField.setText(route.getDestination().getLocationName());
        }

        continueButton = (TypeFacedButton) routeView.findViewById(R.id.btnContinue);
        continueButton.setOnClickListener(new ContinueRouteClickListener(this, routeView, separator, sectionView, headerLabel));
    }

    /**
     * Origin is the shipment's address and destination is the chosen route's address, both
     * URL-encoded. A destination must be set, or getDestination() could be null and throw.
     */
    final void calculateCost() {
        showProgress("Calculating cost");
        String url = null;
        try {
            String apiKey = getResources().getString(R.string.google_maps_key);
            // The origin stays the old shipment's origin address, so only the leg to the new
            // destination is measured, in imperial units.
            url = String.format(ApiClient.mapsUrl + "distancematrix/json?" +
                            "origins=%s&destinations=%s&units=imperial&key=%s",
                    URLEncoder.encode(shipment.getOriginAddress(), "UTF-8"),
                    URLEncoder.encode(route.getDestination().getAddress(), "UTF-8"),
                    apiKey);
            // the API key is masked so it stays out of the log
            Log.d(logTag, "distance url = " + url.replace(apiKey, "***"));
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset that every Java platform must support. Should this branch still
            // run, it hides the progress indicator, shows a notice and sends no request.
            e.printStackTrace();
            hideProgress();
            Toast.makeText(this, "Cant get distance at the moment.", Toast.LENGTH_SHORT).show();
            Log.d(logTag, "distance bad encoding");
            return;
        }
        // The progress indicator shown above is left for the distance handlers to settle.
        DistanceApi.getInstance(this).getDistance(url, new DistanceResponseHandler(this), new DistanceErrorHandler(this));
    }

    /**
     * The route type is passed as "extraType", and the result comes back through onActivityResult
     * with request code 0.
     */
    void openAddRoute(int routeType) {
        Log.d(logTag, "start add origin");
        Intent intent = new Intent(this, ActivityAddRoute.class);
        intent.putExtra("extraType", routeType);
        startActivityForResult(intent, 0);
    }

    private void setupEstimatedCostLayout() {
        Log.d(logTag, "setupEstimatedCostLayout");
        // prepare section header view
        costHeader = inflater.inflate(R.layout.list_item_new_shipment_section_header, null);
        costHeaderLabel = (TypeFacedTextView) costHeader.findViewById(R.id.txtSectionHeaderLabel);
        costHeaderLabel.setText(RouteLabels.labels[5]);
        costHeader.setBackgroundResource(R.color.white);
        costHeaderLabel.setTextColor(getResources().getColor(R.color.new_shipment_gray));
        contentFrame.addView(costHeader);
        // prepare cost details view template
        costView = inflater.inflate(R.layout.list_item_new_shipment_estimate_cost, null);
        // Hidden until showEstimate has a price and distance to show.
        costView.setVisibility(View.GONE);

        estimateCostLabel = (TypeFacedTextView) costView.findViewById(R.id.lblEstimateCost);
        priceInMilesLabel = (TypeFacedTextView) costView.findViewById(R.id.lblPriceInMiles);

        TypeFacedButton btnProceed = (TypeFacedButton) costView.findViewById(R.id.btnBookNow);
        btnProceed.setOnClickListener(new ProceedClickListener(this));

        contentFrame.addView(costView);

        // Added after costView, and showEstimate hides it when the estimate appears.
        costSeparator = (LinearLayout) inflater.inflate(R.layout.item_separator, null);
        contentFrame.addView(costSeparator);
    }

    final void submitReroute() {
        // collect shipment data
        BackendApi.getInstance(this).reserveShipment(buildRerouteParams(), new ReservationResponseHandler(this), new ReservationErrorHandler(this));
    }

    private HashMap<String, String> buildRerouteParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("origin_location_name", shipment.getOriginLocationName());
        params.put("origin_address", shipment.getOriginAddress());
        params.put("origin_contact_name", shipment.getOriginContactName());
        params.put("origin_contact_phone", shipment.getDestinationContactPhone());
        params.put("origin_lat", shipment.getOriginLat());
        params.put("origin_lng", shipment.getOriginLng());

        // The destination name, address and contact name are trimmed, so these getters must not
        // return null. The phone and coordinates are sent as stored.
        params.put("destination_location_name", route.getDestination().getLocationName().trim());
        params.put("destination_address", route.getDestination().getAddress().trim());
        params.put("destination_contact_name", route.getDestination().getContactName().trim());
        params.put("destination_contact_phone", route.getDestination().getContactPhone());
        params.put("destination_lat", route.getDestination().getLatitude());
        params.put("destination_lng", route.getDestination().getLongitude());

        // getTruckType() must be non-null, since its id is read directly.
        params.put("truck_type_id", String.valueOf(shipment.getTruckType().getId()));
        params.put("load_material_type", shipment.getLoadMaterialType());
        params.put("packaging_type", shipment.getPackagingType());
        params.put("reference_id", shipment.getReferenceId());
        params.put("weight", String.valueOf(shipment.getWeight()));

        // Rounds the distance to two decimals, for example "12.345" is sent as "12.35", with a
        // decimal point in any locale.
        params.put("distance", String.format(Locale.US, "%.2f", Float.parseFloat(distance)));
        params.put("price", price);
        // Pickup times are fixed at the next 7:00 and 9:00 local time for every reroute, sent in UTC
        // as the delivery times are.
        params.put("shipper_pickup_start", DateUtils.toUtcString(DateUtils.getNextOccurrence(7, 0)));
        params.put("shipper_pickup_end", DateUtils.toUtcString(DateUtils.getNextOccurrence(9, 0)));
        params.put("shipper_delivery_start", DateUtils.toUtcString(deliveryStart));
        params.put("shipper_delivery_end", DateUtils.toUtcString(deliveryEnd));

        // Links the new reservation to the shipment being rerouted and to that shipment's trucker.
        params.put("old_shipment_id", shipment.getId());
        params.put("reroute_trucker_id", shipment.getTruckerId());

        return params;
    }

    final void fetchPriceEstimate() {
        HashMap<String, String> params = new HashMap<>();
        // Formatted the same way as in buildRerouteParams, so the estimate and the reservation
        // send the same distance. For example, "7.5" becomes "7.50".
        params.put("distance", String.format(Locale.US, "%.2f", Float.parseFloat(distance)));
        params.put("weight", String.valueOf(shipment.getWeight()));

        BackendApi.getInstance(this).getEstimate(params, new EstimateResponseHandler(this), new EstimateErrorHandler(this));
    }

    final void showEstimate() {
        // Reveals the cost section: the separator is hidden, the header label turns black and the
        // cost details become visible.
        costSeparator.setVisibility(View.GONE);
        costHeaderLabel.setTextColor(getResources().getColor(R.color.black));
        costView.setVisibility(View.VISIBLE);

        costSeparator.setVisibility(View.GONE);
        costHeaderLabel.setTextColor(getResources().getColor(R.color.black));
        costView.setVisibility(View.VISIBLE);

        // The price string is parsed and formatted as currency. A non-numeric price throws
        // NumberFormatException.
        estimateCostLabel.setText(NumberFormatter.formatCurrency(Float.parseFloat(price)));

        // For example, a distance of "12.345" is formatted by NumberFormatter and shown inside the
        // sentence about miles.
        priceInMilesLabel.setText("Price estimate based on " + NumberFormatter.formatNumber(Float.parseFloat(distance)) + " miles");
    }

    void openPayment(Shipment shipment) {
        // Both flags are set, so the next ActivityNotifications.onCreate deletes
        // pendingNotificationId and renders the list only after the delete succeeds.
        ActivityNotifications.returnFromPayment = true;
        ActivityNotifications.reloadNotifications = true;

        // This activity is not finished, and no notifications are marked read on this path.
        Intent i = new Intent(ActivityRerouteShipment.this, ActivityPayment.class);
        i.putExtra("extraShipment", shipment);
        startActivity(i);
    }

    @Override
    public void onClick(View view) {

    }
}
