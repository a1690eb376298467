/*
 * Lets the user fill in or edit one end of a shipment route, either origin or destination, and
 * hands it back to the calling activity. onCreate binds the form, reads which end it edits from
 * the extraType extra, then pre-fills it from the route kept in the user session. Save validates
 * the inputs, copies them into the _route* members and starts a geocode request for the address,
 * giving this activity and the address to the geocode listeners. returnResult packs those members
 * plus _lat, _lng and the type into a result intent and finishes. Reset only blanks the inputs,
 * and close finishes with no result set, which the caller sees as cancelled.
 */
package com.evvovik.shipper.ui.activities.newshipment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.ApiClient;
import android.support.v7.GeocodeApi;
import android.support.v7.Route;
import android.support.v7.Validator;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.evvovik.shipper.BaseActivity;
import com.evvovik.shipper.R;
import com.evvovik.shipper.widgets.TypeFaceEditText;
import com.evvovik.shipper.widgets.TypeFacedButton;
import com.evvovik.shipper.widgets.TypeFacedTextView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * This Activity adds/edits a route to shipment.
 */
public class ActivityAddRoute extends BaseActivity {

    private TypeFaceEditText _locationName, _address, _contactName, _contactPhone;
    private TypeFacedTextView _lblLocationName, _lblAddress, _lblContactName, _lblContactPhone;
    private TypeFacedButton _btnSave, _btnReset;
    private ImageView _btnClose;

    /**
     * Which end is edited: 0 means origin and any other value means destination. The value is also
     * sent back in the result.
     */
    private int _type = -1;

    // Route params
    private String _routeLocationName;
    /**
     * Package-private, unlike the fields around it, so other classes in this package can read or
     * set it, and returnResult sends whatever it holds at that moment.
     */
    String _routeAddress;
    private String _routeContactName, _routeContactPhone;
    /**
     * Nothing in this class assigns these, so they stay null unless set from elsewhere, and
     * returnResult passes them on unchanged.
     */
    String _lat, _lng;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_route);
        logTag = "ActivityAddRoute";

        _locationName = (TypeFaceEditText) findViewById(R.id.txtLocationName);
        _address = (TypeFaceEditText) findViewById(R.id.txtAddress);
        _contactName = (TypeFaceEditText) findViewById(R.id.txtContactName);
        _contactPhone = (TypeFaceEditText) findViewById(R.id.txtContactPhone);

        _btnSave = (TypeFacedButton) findViewById(R.id.btnSave);
        _btnReset = (TypeFacedButton) findViewById(R.id.btnReset);
        _btnClose = (ImageView) findViewById(R.id.btnClose);
        // All three controls send their clicks to onClick below, which dispatches on the view id.
        _btnSave.setOnClickListener(this);
        _btnReset.setOnClickListener(this);
        _btnClose.setOnClickListener(this);

        _lblLocationName = (TypeFacedTextView) findViewById(R.id.lblLocationName);
        _lblAddress = (TypeFacedTextView) findViewById(R.id.lblAddress);
        _lblContactName = (TypeFacedTextView) findViewById(R.id.lblContactName);
        _lblContactPhone = (TypeFacedTextView) findViewById(R.id.lblContactPhone);

        // A missing extra defaults to 0, so a plain launch edits the origin, while extraType 1 or
        // -1 edits the destination.
        _type = getIntent().getIntExtra("extraType", 0); // 0 = src, otherwise dest

        populateFromRoute();
    }

    /**
     * Must run after _type is set, because the branch depends on it. If the session has no route
     * at all, the form stays empty.
     */
    private void populateFromRoute() {
        Route storedRoute = getUserSession().getRoute();
        if (storedRoute != null) {
            // Each type fills the form only from its own route; a missing one leaves it empty.
            if (_type == 0 && storedRoute.getOrigin() != null) {
                // From
                _locationName.setText(storedRoute.getOrigin().getLocationName());
                _address.setText(storedRoute.getOrigin().getAddress());
                _contactName.setText(storedRoute.getOrigin().getContactName());
                _contactPhone.setText(storedRoute.getOrigin().getContactPhone());
            } else if (_type != 0 && storedRoute.getDestination() != null) {
                // Dest
                _locationName.setText(storedRoute.getDestination().getLocationName());
                _address.setText(storedRoute.getDestination().getAddress());
                _contactName.setText(storedRoute.getDestination().getContactName());
                _contactPhone.setText(storedRoute.getDestination().getContactPhone());
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnClose:
                finish();
                break;
            case R.id.btnSave:
                submitRoute();
                break;
            case R.id.btnReset:
                clearFields();
                break;
            default:
                break;
        }
    }

    /**
     * Blanks only the inputs. The _route* members, the coordinates and the session route keep
     * their values.
     */
    private void clearFields() {
        _locationName.setText("");
        _address.setText("");
        _contactName.setText("");
        _contactPhone.setText("");
    }

    /**
     * Fields are copied only after validation passes, so a failed check sends no request and
     * leaves earlier member values untouched.
     */
    private void submitRoute() {
        if (validateInputs()) {
            _routeLocationName = _locationName.getText().toString();
            _routeAddress = _address.getText().toString();
            _routeContactName = _contactName.getText().toString();
            _routeContactPhone = _contactPhone.getText().toString();

            // Only starts the lookup. Nothing in this method finishes the activity or sets a
            // result.
            geocodeAddress(_routeAddress);
        }
    }

    private void geocodeAddress(String address) {
        showProgress("Saving...");

        // Stays null only on the encoding-failure path, which returns before any request is made.
        String geocodeUrl = null;
        try {
            // The address is URL-encoded as UTF-8, so "12 Main St" becomes "12+Main+St", and the
            // key is read from the google_maps_key string resource.
            geocodeUrl = String.format(ApiClient.mapsUrl + "geocode/json?address=%s&key=%s", URLEncoder.encode(address, "UTF-8"), getResources().getString(R.string.google_maps_key));
            Log.d(logTag, "geocode address = " + address);

        } catch (UnsupportedEncodingException e) {
            // Without a URL no request can be made, so the progress shown above is hidden here
            // before returning.
            e.printStackTrace();

            // cant save without location
            hideProgress();
            Toast.makeText(this, "Cant save location coords at the moment.", Toast.LENGTH_SHORT).show();
            Log.d(logTag, "getGeocode bad encoding");
            return;
        }

        // Fetch
        GeocodeApi.getInstance(this).getGeocode(geocodeUrl, new GeocodeSuccessListener(this, address), new GeocodeErrorListener(this));
    }

    /**
     * Sends every stored field back with RESULT_OK and closes, and any value never assigned goes
     * as null. The extraType that opened the screen comes back unchanged, so the caller can match
     * the result to the end it asked for.
     */
    final void returnResult() {
        Intent intent = new Intent();
        Bundle extras = new Bundle();
        extras.putString("extraLocationName", _routeLocationName);
        extras.putString("extraAddress", _routeAddress);
        extras.putString("extraContactName", _routeContactName);
        extras.putString("extraContactPhone", _routeContactPhone);
        extras.putString("extraLat", _lat);
        extras.putString("extraLng", _lng);
        extras.putInt("extraType", _type);
        intent.putExtras(extras);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Every field is checked instead of stopping at the first failure, so each Validator call can act
     * on its own label. The phone check also passes 10.
     */
    private boolean validateInputs() {
        // Starts true and is only ever cleared, so one failing field makes the whole form invalid.
        boolean isValid = true;

        if (!Validator.validateRequired(_locationName, _lblLocationName, true)) {
            isValid = false;
        }

        if (!Validator.validateRequired(_address, _lblAddress, true)) {
            isValid = false;
        }

        if (!Validator.validateRequired(_contactName, _lblContactName, true)) {
            isValid = false;
        }

        if (!Validator.validatePhone(_contactPhone, _lblContactPhone, true, 10)) {
            isValid = false;
        }

        return isValid;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_activity_add_route, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is reported as handled with no action taken, and every other item
            // falls through to the base class.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

}
