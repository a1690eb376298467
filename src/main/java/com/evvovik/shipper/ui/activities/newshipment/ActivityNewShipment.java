/*
 * Runs a new shipment form built from four sections in one scroll view: route, load details,
 * scheduling and estimated cost. Each section is inflated into contentFrame as a header, a body
 * and a separator. onCreate saves an empty Route in the user session and requests truck types.
 * Origin and destination picks come back from ActivityAddRoute through onActivityResult and are
 * written into that same route object. The cost needs a distance lookup and then a backend
 * estimate from distance and weight, and reserving sends every collected field. The listener and
 * callback classes in this package hold the activity and read and write its package-private fields
 * directly.
 */
package com.evvovik.shipper.ui.activities.newshipment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.ApiClient;
import android.support.v7.ApiResponse;
import android.support.v7.BackendApi;
import android.support.v7.DateUtils;
import android.support.v7.DistanceApi;
import android.support.v7.NumberFormatter;
import android.support.v7.Route;
import android.support.v7.RouteLabels;
import android.support.v7.RoutePoint;
import android.support.v7.Shipment;
import android.support.v7.TruckType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.Toast;

import com.evvovik.shipper.ActivityDashboard;
import com.evvovik.shipper.BaseActivity;
import com.evvovik.shipper.R;
import com.evvovik.shipper.EvvovikShipperApplication;
import com.evvovik.shipper.ui.activities.payment.ActivityOrderApproved;
import com.evvovik.shipper.widgets.TypeFaceEditText;
import com.evvovik.shipper.widgets.TypeFacedButton;
import com.evvovik.shipper.widgets.TypeFacedTextView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class ActivityNewShipment extends BaseActivity {

    /**
     * Vertical container that every section is appended to. The order of the addView calls across
     * the setup methods is the order of the sections on screen.
     */
    private LinearLayout contentFrame;
    private LayoutInflater inflater;
    ScrollView mainScroll;
    private RelativeLayout header;
    TypeFacedTextView headerLabel;
    private ImageView closeButton;

    /**
     * Set to true when a point arrives in handleRouteResult, or when setupRouteLayout finds a
     * point already in the route. RouteContinueClickListener needs both flags to be true.
     */
    boolean originSet = false;
    boolean destinationSet = false;

    /**
     * These stay null until setupRouteLayout inflates them. Any code that touches them, including
     * handleRouteResult through originLabel and destinationLabel, needs that method to have run
     * first.
     */
    View originHeader = null;
    View routeLayout = null;
    TypeFacedTextView originHeaderLabel = null;
    TypeFacedTextView originLabel = null;
    TypeFacedTextView destinationLabel = null;
    TypeFacedButton continueButton = null;

    // load details
    View loadHeader = null;
    TypeFacedTextView loadHeaderLabel = null;
    LinearLayout loadSeparator = null;
    View loadDetailsLayout = null;
    Spinner truckTypeSpinner = null;

    // scheduling
    View scheduleHeader = null;
    TypeFacedTextView scheduleHeaderLabel = null;
    LinearLayout scheduleSeparator = null;
    View schedulingLayout = null;
    TypeFacedTextView pickupDateLabel = null;
    TypeFacedTextView pickupReadyLabel = null;
    TypeFacedTextView pickupCutoffLabel = null;
    TypeFacedTextView deliveryDateLabel = null;
    TypeFacedTextView deliveryReadyLabel = null;
    TypeFacedTextView deliveryCutoffLabel = null;

    // cost
    View costHeader = null;
    TypeFacedTextView costHeaderLabel = null;
    LinearLayout costSeparator = null;
    View costLayout = null;
    TypeFacedTextView costLabel = null;
    TypeFacedTextView milesLabel = null;

    /**
     * Origin is held via setOrigin and destination via setDestination; the same object is also
     * stored in the user session.
     */
    Route route = null;

    /**
     * Children of the TruckType returned by the server, in the order their titles were added to
     * the spinner, so spinner position n corresponds to truckTypes.get(n).
     */
    ArrayList<TruckType> truckTypes;
    /**
     * Sent as truck_type_id by buildReservationParams through String.valueOf.
     */
    int truckTypeId;
    String referenceId;
    /**
     * distance and price must hold decimal text before showEstimatedCost, requestCostEstimate or
     * buildReservationParams run, because each of them calls Float.parseFloat on them. weight is
     * sent unchanged.
     */
    String distance, price, loadMaterialType, packagingType, weight;
    /**
     * Each value goes through DateUtils.toUtcString in buildReservationParams.
     */
    String pickupStart, pickupEnd, deliveryStart, deliveryEnd;
    /**
     * Passed to ActivityOrderApproved as the extraShipment extra.
     */
    Shipment shipment;

    /**
     * The step the form has reached: -1 until the route is done, then 1, 2 and 10.
     */
    int currentStep = -1;

    /**
     * The heaviest weight the load details accept.
     */
    int maxWeight = 45 * 1000;

    /**
     * The Handler is created while the activity is being constructed, so it uses the main looper.
     * The click listeners post what-0 and what-1 messages to it, and those messages are handled by
     * ShipmentMessageHandler.
     */
    public Handler handler = new Handler(new ShipmentMessageHandler(this));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_shipment);

        // Set before anything logs, because every listener logs with activity.logTag.
        logTag = "ActivityNewShipment";

        // add to actvity stack
        EvvovikShipperApplication.activityStack.push(this);

        // setup UI elements
        mainScroll = (ScrollView) findViewById(R.id.mainScroll);
        contentFrame = (LinearLayout) findViewById(R.id.content_frame);
        inflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

        header = (RelativeLayout) findViewById(R.id.header);
        headerLabel = (TypeFacedTextView) header.findViewById(R.id.txtPageHeaderLabel);
        closeButton = (ImageView) header.findViewById(R.id.btnClose);
        closeButton.setOnClickListener(new CloseClickListener(this));

        // start with an empty route
        route = new Route();
        // The session holds this same Route instance from the start, and handleRouteResult saves
        // it again after each point changes.
        getUserSession().saveRoute(route);

        loadData();
    }

    private void loadData() {
        // The progress indicator is shown before the truck type request, and the two callbacks get
        // this activity so they can act on the reply.
        showProgress("Loading...");

        BackendApi.getInstance(this).getTruckTypes(new TruckTypesCallback(this), new TruckTypesErrorCallback(this));
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * The routeType value goes out as extraType and comes back unchanged in the result.
     * handleRouteResult treats 0 as the origin and any other value as the destination. Request
     * code 0 is the only code onActivityResult accepts.
     */
    void startAddRoute(int routeType) {
        Log.d(logTag, "start add origin");
        Intent routeIntent = new Intent(this, ActivityAddRoute.class);
        routeIntent.putExtra("extraType", routeType);
        startActivityForResult(routeIntent, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        // Only request code 0 with RESULT_OK is handled. A cancelled pick leaves the route, the
        // labels and the flags unchanged.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            handleRouteResult(result);
        }
    }

    private void handleRouteResult(Intent result) {
        // Reads the picked point from the result extras. Latitude and longitude arrive as strings
        // and are stored as strings.
        Bundle extras = result.getExtras();
        String locationName = extras.getString("extraLocationName");
        String address = extras.getString("extraAddress");
        String contactName = extras.getString("extraContactName");
        String contactPhone = extras.getString("extraContactPhone");
        String lat = extras.getString("extraLat");
        String lng = extras.getString("extraLng");
        int routeType = extras.getInt("extraType");
        Log.d(logTag, "location name = " + locationName + "\n"
                + "address = " + address + "\n"
                + "contact name = " + contactName + "\n"
                + "contact phone = " + contactPhone + "\n"
                + "route type = " + String.valueOf(routeType));
        // A new Route is created only if route is null. It is then saved again, so the session
        // follows whatever instance is in use.
        if (route == null) {
            route = new Route();
        }
        RoutePoint routePoint;
        // Each pick builds a fresh RoutePoint that replaces the previous one. For example,
        // extraType 1 fills destinationLabel, sets destinationSet and calls setDestination.
        if (routeType == 0) {
            originLabel.setText(locationName);
            originSet = true;
            routePoint = new RoutePoint();
            routePoint.setLocationName(locationName);
            routePoint.setAddress(address);
            routePoint.setContactName(contactName);
            routePoint.setContactPhone(contactPhone);
            routePoint.setLatitude(lat);
            routePoint.setLongitude(lng);
            route.setOrigin(routePoint);
            getUserSession().saveRoute(route);
        } else {
            destinationLabel.setText(locationName);
            destinationSet = true;
            routePoint = new RoutePoint();
            routePoint.setLocationName(locationName);
            routePoint.setAddress(address);
            routePoint.setContactName(contactName);
            routePoint.setContactPhone(contactPhone);
            routePoint.setLatitude(lat);
            routePoint.setLongitude(lng);
            route.setDestination(routePoint);
            getUserSession().saveRoute(route);
        }
    }


    /*
    *
    * UI manipulation steps
    *
    * */


    final void setupRouteLayout() {
        // Builds the route section. The header is added first, then a separator, then the route
        // body, and the header gets a ResetStepListener.
        Log.d(logTag, "setUpRoutLayout");
        originHeader = inflater.inflate(R.layout.list_item_new_shipment_section_header, null);
        routeLayout = inflater.inflate(R.layout.list_item_new_shipment_route, null);

        originHeaderLabel = (TypeFacedTextView) originHeader.findViewById(R.id.txtSectionHeaderLabel);
        // Section titles come from RouteLabels.labels, with indexes 0 to 3 following the step order.
        originHeaderLabel.setText(RouteLabels.labels[0]);
        contentFrame.addView(originHeader);
        originHeader.setOnClickListener(new ResetStepListener(this));

        LinearLayout originLayout = (LinearLayout) routeLayout.findViewById(R.id.originItem);
        originLabel = (TypeFacedTextView) originLayout.findViewById(R.id.txtRouteLabel);
        originLabel.setHint(R.string.route_origin_hint);
        originLabel.setOnClickListener(new OriginClickListener(this));
        // The add buttons are hidden, but they keep their listeners. Tapping the row label posts
        // the same handler message through OriginClickListener or DestinationClickListener.
        TypeFacedButton originAddButton = (TypeFacedButton) originLayout.findViewById(R.id.btnAdd);
        originAddButton.setVisibility(View.GONE);
        originAddButton.setOnClickListener(new OriginAddClickListener(this));

        LinearLayout destinationLayout = (LinearLayout) routeLayout.findViewById(R.id.destinationItem);
        destinationLabel = (TypeFacedTextView) destinationLayout.findViewById(R.id.txtRouteLabel);
        destinationLabel.setHint(R.string.route_destination_hint);
        destinationLabel.setOnClickListener(new DestinationClickListener(this));
        TypeFacedButton destinationAddButton = (TypeFacedButton) destinationLayout.findViewById(R.id.btnAdd);
        destinationAddButton.setVisibility(View.GONE);
        destinationAddButton.setOnClickListener(new DestinationAddClickListener(this));

        LinearLayout separator = (LinearLayout) inflater.inflate(R.layout.item_separator, null);
        contentFrame.addView(separator);

        routeLayout.setVisibility(View.VISIBLE);
        contentFrame.addView(routeLayout);

        // Restores points that are already in route. After onCreate the route is empty, so these
        // branches fill the labels only when the route gained points before this method ran.
        if (route != null) {
            if (route.getOrigin() != null) {
                originSet = true;
                originLabel.setText(route.getOrigin().getLocationName());
            }
            if (route.getDestination() != null) {
                destinationSet = true;
                destinationLabel.setText(route.getDestination().getLocationName());
            }
        }

        // Assigns the field to the route section's button. setupLoadDetailsLayout declares a local
        // variable with the same name for its own button.
        continueButton = (TypeFacedButton) routeLayout.findViewById(R.id.btnContinue);
        // The separator is passed to the listener so it can make it visible when the route body
        // collapses.
        continueButton.setOnClickListener(new RouteContinueClickListener(this, separator));
    }

    /**
     * A null response or a status of 0 falls back to the bundled truck_types array; in that case
     * truckTypes stays null.
     */
    void setupLoadDetailsLayout(ApiResponse response) {
        Log.d(logTag, "setupLoadDetailsLayout");
        loadHeader = inflater.inflate(R.layout.list_item_new_shipment_section_header, null);
        loadHeaderLabel = (TypeFacedTextView) loadHeader.findViewById(R.id.txtSectionHeaderLabel);
        loadHeaderLabel.setText(RouteLabels.labels[1]);
        // A white header with gray text marks a section that is not open yet. showLoadDetails
        // turns the label black.
        loadHeader.setBackgroundResource(R.color.white);
        loadHeaderLabel.setTextColor(getResources().getColor(R.color.new_shipment_gray));
        contentFrame.addView(loadHeader);

        loadDetailsLayout = inflater.inflate(R.layout.list_item_new_shipment_load_details, null);
        // The body stays hidden until showLoadDetails makes it visible.
        loadDetailsLayout.setVisibility(View.GONE);

        loadHeader.setOnClickListener(new ShowStepOneListener(this));

        // setup truck type spinner
        truckTypeSpinner = (Spinner) loadDetailsLayout.findViewById(R.id.spTruckType);
        ArrayAdapter<CharSequence> adapter;

        // When there is no response or the status is 0, the spinner uses the bundled truck_types
        // resource array with the same item and dropdown layouts as the server branch.
        if (response == null) {
            adapter = ArrayAdapter.createFromResource(this, R.array.truck_types, R.layout.load_details_spinner_item);
            adapter.setDropDownViewResource(R.layout.load_details_spinner_dropdown_item);
            truckTypeSpinner.setAdapter(adapter);
        } else if (response.getStatus() == 0) {
            adapter = ArrayAdapter.createFromResource(this, R.array.truck_types, R.layout.load_details_spinner_item);
            adapter.setDropDownViewResource(R.layout.load_details_spinner_dropdown_item);
            truckTypeSpinner.setAdapter(adapter);
        } else {
            ArrayList<String> spinnerArray = new ArrayList<String>();

            // The response data is cast to a single TruckType. Its children supply the spinner
            // titles in list order, and the same list is kept in truckTypes.
            TruckType truckType = (TruckType) response.getData();

            for (TruckType type : truckType.getChildren()) {
                spinnerArray.add(type.getTitle());
            }

            truckTypes = truckType.getChildren();

            // Creating adapter for spinner
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.load_details_spinner_item, spinnerArray);

            // Drop down layout style
            dataAdapter.setDropDownViewResource(R.layout.load_details_spinner_dropdown_item);

            // attaching data adapter to spinner
            truckTypeSpinner.setAdapter(dataAdapter);

        }

        // setup load details form
        TypeFacedTextView lblLoadMaterialType = (TypeFacedTextView) loadDetailsLayout.findViewById(R.id.lblLoadMaterialType);
        TypeFaceEditText txtLoadMaterialType = (TypeFaceEditText) loadDetailsLayout.findViewById(R.id.txtLoadMaterials);
        TypeFacedTextView lblPackagingType = (TypeFacedTextView) loadDetailsLayout.findViewById(R.id.lblPackagingType);
        TypeFaceEditText txtPackagingType = (TypeFaceEditText) loadDetailsLayout.findViewById(R.id.txtPackagingType);
        TypeFacedTextView lblReferenceId = (TypeFacedTextView) loadDetailsLayout.findViewById(R.id.lblReferenceNumber);
        TypeFaceEditText txtReferenceId = (TypeFaceEditText) loadDetailsLayout.findViewById(R.id.txtReferenceNumber);
        TypeFacedTextView lblWeight = (TypeFacedTextView) loadDetailsLayout.findViewById(R.id.lblWeights);
        TypeFaceEditText txtWeight = (TypeFaceEditText) loadDetailsLayout.findViewById(R.id.txtWeights);
        txtWeight.addTextChangedListener(new ThousandsSeparatorWatcher(this));
        TypeFacedButton continueButton = (TypeFacedButton) loadDetailsLayout.findViewById(R.id.btnContinue);
        // The load details continue button gets every input, the matching labels and the button
        // itself.
        continueButton.setOnClickListener(new SubmitLoadDetailsListener(this, txtLoadMaterialType, lblLoadMaterialType, txtPackagingType, lblPackagingType, txtWeight, lblWeight, txtReferenceId, continueButton));

        // add to main view
        contentFrame.addView(loadDetailsLayout);

        loadSeparator = (LinearLayout) inflater.inflate(R.layout.item_separator, null);
        contentFrame.addView(loadSeparator);
    }

    final void showLoadDetails() {
        // setupLoadDetailsLayout must have run first, or loadHeaderLabel and loadDetailsLayout are
        // still null.
        loadHeaderLabel.setTextColor(getResources().getColor(R.color.black));
        loadDetailsLayout.setVisibility(View.VISIBLE);
    }



    final void setupSchedulingLayout() {
        // Builds the scheduling section with its body hidden. ScheduleValidationListener is
        // attached to the section's continue button.
        Log.d(logTag, "setupSchedulingLayout");
        scheduleHeader = inflater.inflate(R.layout.list_item_new_shipment_section_header, null);
        scheduleHeaderLabel = (TypeFacedTextView) scheduleHeader.findViewById(R.id.txtSectionHeaderLabel);
        scheduleHeaderLabel.setText(RouteLabels.labels[2]);
        scheduleHeader.setBackgroundResource(R.color.white);
        scheduleHeaderLabel.setTextColor(getResources().getColor(R.color.new_shipment_gray));
        schedulingLayout = inflater.inflate(R.layout.list_iten_new_shipment_scheduling, null);
        schedulingLayout.setVisibility(View.GONE);
        contentFrame.addView(scheduleHeader);
        contentFrame.addView(schedulingLayout);
        scheduleHeader.setOnClickListener(new ShowStepTwoListener(this));

        // The pickup and delivery rows share the same item layout. Looking up views under
        // itemPickup or itemDelivery keeps identical ids such as txtDate apart.
        View pickupLayout = schedulingLayout.findViewById(R.id.itemPickup);
        pickupDateLabel = (TypeFacedTextView) pickupLayout.findViewById(R.id.txtDate);
        // Default pickup date uses argument 0 and delivery date uses 1; ready and cutoff times use
        // offsets (1, 0) and (3, 0).
        pickupDateLabel.setText(DateUtils.getDateAfterDays(0));
        pickupReadyLabel = (TypeFacedTextView) pickupLayout.findViewById(R.id.txtReadyTime);
        pickupReadyLabel.setText(DateUtils.getTimeAfterOffset(1, 0));
        pickupCutoffLabel = (TypeFacedTextView) pickupLayout.findViewById(R.id.txtCutoffTime);
        pickupCutoffLabel.setText(DateUtils.getTimeAfterOffset(3, 0));
        pickupDateLabel.setOnClickListener(new PickupDateClickListener(this));
        pickupReadyLabel.setOnClickListener(new PickupReadyTimeClickListener(this));
        pickupCutoffLabel.setOnClickListener(new PickupCutoffTimeClickListener(this));

        View deliveryLayout = schedulingLayout.findViewById(R.id.itemDelivery);
        deliveryDateLabel = (TypeFacedTextView) deliveryLayout.findViewById(R.id.txtDate);
        deliveryDateLabel.setText(DateUtils.getDateAfterDays(1));
        deliveryReadyLabel = (TypeFacedTextView) deliveryLayout.findViewById(R.id.txtReadyTime);
        deliveryReadyLabel.setText(DateUtils.getTimeAfterOffset(1, 0));
        deliveryCutoffLabel = (TypeFacedTextView) deliveryLayout.findViewById(R.id.txtCutoffTime);
        deliveryCutoffLabel.setText(DateUtils.getTimeAfterOffset(3, 0));
        TypeFacedTextView deliveryPrompt = (TypeFacedTextView) deliveryLayout.findViewById(R.id.lblDate);
        // Only the delivery row's prompt text is replaced. The pickup row keeps the text from its
        // layout.
        deliveryPrompt.setText("DELIVERY");
        deliveryDateLabel.setOnClickListener(new DeliveryDateClickListener(this));
        deliveryReadyLabel.setOnClickListener(new DeliveryReadyTimeClickListener(this));
        deliveryCutoffLabel.setOnClickListener(new DeliveryCutoffTimeClickListener(this));

        TypeFacedButton btnSchedulingContinue = (TypeFacedButton) schedulingLayout.findViewById(R.id.btnContinue);
        btnSchedulingContinue.setOnClickListener(new ScheduleValidationListener(this));

        // The separator is added last, so it sits after the scheduling body. showEstimatedCost
        // later makes it visible.
        scheduleSeparator = (LinearLayout) inflater.inflate(R.layout.item_separator, null);
        contentFrame.addView(scheduleSeparator);
    }



    final void calculateDistance() {
        // Needs both the origin and the destination to have an address. Each address is
        // URL-encoded as UTF-8, so "12 Main St" becomes "12+Main+St". The request asks for
        // imperial units and uses the key from resources.
        showProgress("Calculating cost");
        String url = null;
        try {
            url = String.format(ApiClient.mapsUrl + "distancematrix/json?origins=%s&destinations=%s&units=imperial&key=%s",
                    URLEncoder.encode(route.getOrigin().getAddress(), "UTF-8"), URLEncoder.encode(route.getDestination().getAddress(), "UTF-8"), getResources().getString(R.string.google_maps_key));
            Log.d(logTag, "distance url = " + url);
        }  catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            hideProgress();
            Toast.makeText(this, "Cant get distance at the moment.", Toast.LENGTH_SHORT).show();
            Log.d(logTag, "distance bad encoding");
            return;
        }

        // The reply and any failure go to DistanceResponseCallback and DistanceErrorCallback, each
        // holding this activity.
        DistanceApi.getInstance(this).getDistance(url, new DistanceResponseCallback(this), new DistanceErrorCallback(this));
    }

    final void showScheduling() {
        // setupSchedulingLayout must have run first.
        scheduleHeaderLabel.setTextColor(getResources().getColor(R.color.black));
        schedulingLayout.setVisibility(View.VISIBLE);
    }

    final void setupEstimatedCostLayout() {
        // Builds the cost section with the same pattern. The header starts gray, and the body
        // stays hidden until showEstimatedCost.
        Log.d(logTag, "setupEstimatedCostLayout");
        costHeader = inflater.inflate(R.layout.list_item_new_shipment_section_header, null);
        costHeaderLabel = (TypeFacedTextView) costHeader.findViewById(R.id.txtSectionHeaderLabel);
        costHeaderLabel.setText(RouteLabels.labels[3]);
        costHeader.setBackgroundResource(R.color.white);
        costHeaderLabel.setTextColor(getResources().getColor(R.color.new_shipment_gray));
        contentFrame.addView(costHeader);

        costLayout = inflater.inflate(R.layout.list_item_new_shipment_estimate_cost, null);
        costLayout.setVisibility(View.GONE);

        costLabel = (TypeFacedTextView) costLayout.findViewById(R.id.lblEstimateCost);
        milesLabel = (TypeFacedTextView) costLayout.findViewById(R.id.lblPriceInMiles);
        TypeFacedButton reserveButton = (TypeFacedButton) costLayout.findViewById(R.id.btnBookNow);
        // The book-now button goes to ConfirmClickListener.
        reserveButton.setOnClickListener(new ConfirmClickListener(this));

        contentFrame.addView(costLayout);

        costSeparator = (LinearLayout) inflater.inflate(R.layout.item_separator, null);
        contentFrame.addView(costSeparator);
    }

    final void showEstimatedCost() {
        // The scheduling body collapses, and its header gets the dark gray background and white
        // text that RouteContinueClickListener also gives the finished route header. The cost body
        // then opens.
        scheduleSeparator.setVisibility(View.VISIBLE);
        schedulingLayout.setVisibility(View.GONE);
        scheduleHeader.setBackgroundResource(R.color.app_dark_gray);
        scheduleHeaderLabel.setTextColor(getResources().getColor(R.color.white));
        costSeparator.setVisibility(View.GONE);
        costHeaderLabel.setTextColor(getResources().getColor(R.color.black));
        costLayout.setVisibility(View.VISIBLE);
        // price and distance are parsed as floats before formatting. For example, price "1250.5"
        // and distance "312.4" are passed to formatCurrency and formatNumber as 1250.5f and
        // 312.4f.
        costLabel.setText(NumberFormatter.formatCurrency(Float.parseFloat(price)));
        milesLabel.setText("Price estimate based on " + NumberFormatter.formatNumber(Float.parseFloat(distance)) + " miles");
    }

    final void requestCostEstimate() {

        HashMap<String, String> params = new HashMap<>();

        // distance param
        params.put("distance", String.format(Locale.US, "%.2f", Float.parseFloat(distance)));

        // weight param
        params.put("weight", weight);

        // The estimate is requested with distance and weight only. The reply goes to
        // EstimateResponseCallback and any failure to EstimateErrorCallback.
        BackendApi.getInstance(this).getEstimate(params, new EstimateResponseCallback(this), new EstimateErrorCallback(this));
    }

    final void reserveShipment() {
        showProgress("Reserving shipment...");

        // The params are built at call time, so they reflect the fields as they are when reserving
        // starts.
        BackendApi.getInstance(this).reserveShipment(buildReservationParams(), new ReservationResponseCallback(this), new ReservationErrorCallback(this));
    }

    private HashMap<String, String> buildReservationParams() {
        // Needs both route points to be set, with non-null location name, address and contact
        // name, because those three are trimmed. Phone numbers and coordinates are sent untrimmed.
        HashMap<String, String> params = new HashMap<>();

        // reservation params
        // origin params
        params.put("origin_location_name", route.getOrigin().getLocationName().trim());
        params.put("origin_address", route.getOrigin().getAddress().trim());
        params.put("origin_contact_name", route.getOrigin().getContactName().trim());
        params.put("origin_contact_phone", route.getOrigin().getContactPhone());
        params.put("origin_lat", route.getOrigin().getLatitude());
        params.put("origin_lng", route.getOrigin().getLongitude());

        // destination params
        params.put("destination_location_name", route.getDestination().getLocationName().trim());
        params.put("destination_address", route.getDestination().getAddress().trim());
        params.put("destination_contact_name", route.getDestination().getContactName().trim());
        params.put("destination_contact_phone", route.getDestination().getContactPhone());
        params.put("destination_lat", route.getDestination().getLatitude());
        params.put("destination_lng", route.getDestination().getLongitude());

        // others
        params.put("truck_type_id", String.valueOf(truckTypeId));
        params.put("load_material_type", loadMaterialType);
        params.put("packaging_type", packagingType);
        params.put("reference_id", referenceId);
        params.put("weight", weight);
        // distance is formatted the same way as in requestCostEstimate, so the reservation and the
        // estimate carry the same two-decimal value. price is sent as stored.
        params.put("distance", String.format(Locale.US, "%.2f", Float.parseFloat(distance)));
        params.put("price", price);
        // Schedule values are passed through DateUtils.toUtcString before sending.
        params.put("shipper_pickup_start", DateUtils.toUtcString(pickupStart));
        params.put("shipper_pickup_end", DateUtils.toUtcString(pickupEnd));
        params.put("shipper_delivery_start", DateUtils.toUtcString(deliveryStart));
        params.put("shipper_delivery_end", DateUtils.toUtcString(deliveryEnd));

        return params;
    }

    /*
* Post Reservation flow
* */

    final void openOrderApproved() {
        // Unwinds the app's activity stack to ActivityDashboard first, then starts the approval
        // screen from this activity with layout type 0 and the reserved shipment.
        EvvovikShipperApplication.popTo(ActivityDashboard.class);
        Intent intent = new Intent(this, ActivityOrderApproved.class);
        intent.putExtra("extraLayoutType", 0);
        intent.putExtra("extraShipment", shipment);
        startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_activity_new_shipment, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // action_settings is consumed here with no further action, and any other item goes to
            // the superclass.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
