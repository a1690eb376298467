/*
 * Lets the user send a customer-support ticket. onCreate wires the shared header and immediately
 * requests the list of inquiry types from BackendApi, with listener objects given this activity to
 * handle the answer or the error. Submitting reads the selected inquiry type, the message and the
 * reference number, and puts them into a map under fixed backend keys. It then sends that map with
 * sendSupportTicket, again showing progress and handing the outcome to a second pair of listeners.
 * Back and Done behave as on the other settings screens.
 */
package com.evvovik.shipper.ui.activities.settings;

import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.support.v7.BackendApi;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.evvovik.shipper.ActivityDashboard;
import com.evvovik.shipper.BaseActivity;
import com.evvovik.shipper.R;
import com.evvovik.shipper.EvvovikShipperApplication;
import com.evvovik.shipper.widgets.TypeFaceEditText;
import com.evvovik.shipper.widgets.TypeFacedButton;
import com.evvovik.shipper.widgets.TypeFacedTextView;

import java.util.HashMap;

public class ActivityCustomerSupport extends BaseActivity {
    private RelativeLayout headerLayout;
    private ImageView backButton;
    private TypeFacedTextView doneButton;
    private TypeFacedTextView headerLabel;
    private TypeFaceEditText messageInput;
    private TypeFaceEditText referenceInput;
    private TypeFacedButton submitButton;
    /**
     * Unlike the other views this field is package-visible, so any class in this package holding
     * this activity, such as the listeners created with this, can reach the spinner.
     */
    Spinner inquiryTypeSpinner;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_customer_support);
        logTag = "ActivityCustomerSupport";
        EvvovikShipperApplication.activityStack.push(this);
        headerLayout = (RelativeLayout) findViewById(R.id.header);
        headerLabel = (TypeFacedTextView) headerLayout
                .findViewById(R.id.txtPageHeaderLabel);
        headerLabel.setText(getResources().getString(
                R.string.settings_customer_support));
        backButton = (ImageView) headerLayout.findViewById(R.id.btnBack);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);
        doneButton = (TypeFacedTextView) headerLayout
                .findViewById(R.id.btnDone);
        doneButton.setOnClickListener(this);

        // loading the list of inquiry types
        inquiryTypeSpinner = (Spinner) findViewById(R.id.spInuiryTypes);
        // The type request is started before the selection listener is attached, and its result
        // comes back through listener objects rather than a return value. Until then the spinner
        // can be empty.
        loadInquiryTypes();
        inquiryTypeSpinner.setOnItemSelectedListener(new InquiryTypeSelectedListener(this));

        messageInput = (TypeFaceEditText) findViewById(R.id.txtCustomerSupportMessage);
        referenceInput = (TypeFaceEditText) findViewById(R.id.txtReferenceNumber);
        submitButton = (TypeFacedButton) findViewById(R.id.btnSubmit);
        submitButton.setOnClickListener(this);
    }

    private void loadInquiryTypes()
    {
        // Progress is shown before the request goes out, so the load is covered from the moment
        // the screen opens.
        showProgress("Loading...");
        BackendApi.getInstance(this).getInquiryTypes(new InquiryTypesResponseListener(this), new InquiryTypesErrorListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        this.getMenuInflater().inflate(R.menu.menu_activity_customer_support, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final int id = item.getItemId();
        if (id == R.id.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        // Submit, back and Done are the only ids handled; a click from any other view is ignored.
        switch (v.getId())
        {
            case R.id.btnSubmit:
                submitTicket();
                break;
            case R.id.btnBack:
                NavUtils.navigateUpFromSameTask(this);
                break;
            case R.id.btnDone:
                EvvovikShipperApplication.returnToActivity(ActivityDashboard.class);
                break;
        }
    }

    private void submitTicket()
    {
        // getSelectedItem returns null when the spinner is empty, so submitting before the inquiry
        // types load sends an empty type.
        String inquiryType = inquiryTypeSpinner.getSelectedItem() != null ? inquiryTypeSpinner.getSelectedItem().toString() : "";
        Log.d(logTag, "ticket type : " + inquiryType);
        String message = messageInput.getText().toString();
        Log.d(logTag, "ticket message : " + message);
        String reference = referenceInput.getText().toString();
        Log.d(logTag, "reference : " + reference);

        // The keys are type_of_inquiry, message and reference_id. All three are always sent, as
        // empty strings when the inputs are blank, because no field is checked before sending.
        HashMap<String, String> supportParams = new HashMap<String, String>();
        supportParams.put("type_of_inquiry", inquiryType);
        supportParams.put("message", message);
        supportParams.put("reference_id", reference);

        showProgress("Sending ticket...");
        // This method only starts the send. Success or failure is reported to the two listener
        // objects, each built with this activity.
        BackendApi.getInstance(this).sendSupportTicket(supportParams, new SupportTicketSentListener(this), new SupportTicketErrorListener(this));
    }
}
