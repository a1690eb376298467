/*
 * Collects a free-text feedback message and posts it to the backend. onCreate wires the header
 * buttons, the message input and the submit button. Pressing submit reads the text and wraps it in
 * a one-entry map under the key message. It shows progress and sends the map through the same
 * sendSupportTicket call the support screen uses, with feedback-specific success and error
 * listeners. Back returns to the parent screen and Done returns to the dashboard.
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

import com.evvovik.shipper.ActivityDashboard;
import com.evvovik.shipper.BaseActivity;
import com.evvovik.shipper.R;
import com.evvovik.shipper.EvvovikShipperApplication;
import com.evvovik.shipper.widgets.TypeFaceEditText;
import com.evvovik.shipper.widgets.TypeFacedButton;
import com.evvovik.shipper.widgets.TypeFacedTextView;

import java.util.HashMap;

public class ActivityFeedback extends BaseActivity {
    private RelativeLayout headerLayout;
    private ImageView backButton;
    private TypeFacedTextView doneButton;
    private TypeFacedTextView headerLabel;
    private TypeFaceEditText messageInput;
    private TypeFacedButton submitButton;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_feedback);
        logTag = "ActivityFeedback";
        EvvovikShipperApplication.activityStack.push(this);
        headerLayout = (RelativeLayout) findViewById(R.id.header);
        headerLabel = (TypeFacedTextView) headerLayout
                .findViewById(R.id.txtPageHeaderLabel);
        headerLabel.setText(getResources().getString(
                R.string.settings_feedback));
        backButton = (ImageView) headerLayout.findViewById(R.id.btnBack);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);
        doneButton = (TypeFacedTextView) headerLayout
                .findViewById(R.id.btnDone);
        doneButton.setOnClickListener(this);
        // The input is looked up by the same view id the support screen uses for its message, so
        // this screen's layout must define that id too.
        messageInput = (TypeFaceEditText) findViewById(R.id.txtCustomerSupportMessage);
        submitButton = (TypeFacedButton) findViewById(R.id.btnSubmit);
        submitButton.setOnClickListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        this.getMenuInflater().inflate(R.menu.menu_activity_feedback, menu);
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
        switch (v.getId())
        {
            case R.id.btnSubmit:
                submitFeedback();
                break;
            case R.id.btnBack:
                NavUtils.navigateUpFromSameTask(this);
                break;
            case R.id.btnDone:
                EvvovikShipperApplication.returnToActivity(ActivityDashboard.class);
                break;
        }
    }

    private void submitFeedback()
    {
        // The text is taken exactly as typed. An empty message is not blocked and is sent as an
        // empty string.
        String message = messageInput.getText().toString();
        Log.d(logTag, "ticket message : " + message);

        HashMap<String, String> params = new HashMap<String, String>();
        // Only the message key is sent. The support screen also sends type_of_inquiry and
        // reference_id, but this request has neither.
        params.put("message", message);

        showProgress("Sending feedback...");
        // Outcome handling lives in the two listener objects built with this activity; this method
        // only starts the request.
        BackendApi.getInstance(this).sendSupportTicket(params, new FeedbackSentListener(this), new FeedbackErrorListener(this));
    }
}
