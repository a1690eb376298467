/*
 * Lets the user edit their profile (first and last name, company, email, phone) and open a
 * change-password dialog. onCreate takes the current User from SessionManager and pre-fills each
 * input with its value. Save builds a map holding only the non-empty inputs and shows a toast
 * instead of sending when the map is empty. Otherwise it sends the map with updateProfile and
 * hands the same map to the success listener, so applyProfileChanges can later copy the sent
 * values into the cached User and store it in the user session. The five String fields are scratch
 * values that both collectProfileChanges and applyProfileChanges overwrite.
 */
package com.evvovik.shipper.ui.activities.settings;

import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.support.v7.BackendApi;
import android.support.v7.DialogUtils;
import android.support.v7.SessionManager;
import android.support.v7.User;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.evvovik.shipper.ActivityDashboard;
import com.evvovik.shipper.BaseActivity;
import com.evvovik.shipper.R;
import com.evvovik.shipper.EvvovikShipperApplication;
import com.evvovik.shipper.widgets.TypeFaceEditText;
import com.evvovik.shipper.widgets.TypeFacedButton;
import com.evvovik.shipper.widgets.TypeFacedTextView;

import java.util.HashMap;

public class ActivityManage extends BaseActivity {
    private RelativeLayout headerLayout;
    private ImageView backButton;
    private TypeFacedTextView doneButton;
    private TypeFacedTextView headerLabel;
    private TypeFaceEditText firstNameInput;
    private TypeFaceEditText lastNameInput;
    private TypeFaceEditText companyNameInput;
    private TypeFaceEditText emailInput;
    private TypeFaceEditText phoneInput;
    /**
     * The User read from the session in onCreate. It is dereferenced at once to pre-fill the
     * inputs, so a session user must exist before this screen opens.
     */
    private User profile;
    /**
     * These five values start empty and are rewritten on every collect and every apply; nothing
     * here reads them between those calls.
     */
    private String firstNameValue = "";
    private String lastNameValue = "";
    private String companyNameValue = "";
    private String emailValue = "";
    private String phoneValue = "";

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_manage);
        logTag = "ActivityManage";
        EvvovikShipperApplication.activityStack.push(this);
        profile = SessionManager.getInstance().getUser();
        headerLayout = (RelativeLayout) findViewById(R.id.header);
        headerLabel = (TypeFacedTextView) headerLayout
                .findViewById(R.id.txtPageHeaderLabel);
        headerLabel.setText(getResources().getString(
                R.string.settings_manage));
        backButton = (ImageView) headerLayout.findViewById(R.id.btnBack);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);
        doneButton = (TypeFacedTextView) headerLayout
                .findViewById(R.id.btnDone);
        doneButton.setOnClickListener(this);

        firstNameInput = (TypeFaceEditText) findViewById(R.id.txtFirstName);
        // Every input starts with the stored value, so saving without edits still sends all
        // non-empty fields. The empty-map toast appears only after every input has been cleared.
        firstNameInput.setText(profile.getFirstname());
        lastNameInput = (TypeFaceEditText) findViewById(R.id.txtLastName);
        lastNameInput.setText(profile.getLastname());
        companyNameInput = (TypeFaceEditText) findViewById(R.id.txtCompanyName);
        companyNameInput.setText(profile.getCompanyName());
        phoneInput = (TypeFaceEditText) findViewById(R.id.txtPhone);
        phoneInput.setText(profile.getPhone());
        emailInput = (TypeFaceEditText) findViewById(R.id.txtEmail);
        emailInput.setText(profile.getEmail());

        ((TypeFacedButton)findViewById(R.id.btnSave)).setOnClickListener(this);
        ((TypeFacedButton)findViewById(R.id.btnChangePassword)).setOnClickListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        this.getMenuInflater().inflate(R.menu.menu_activity_manage, menu);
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
            case R.id.btnSave: //save profile info button
                saveProfile();
                break;
            case R.id.btnChangePassword: // change password button
                DialogUtils.showChangePasswordDialog(this);
                break;
            case R.id.btnBack:
                NavUtils.navigateUpFromSameTask(this);
                break;
            case R.id.btnDone:
                EvvovikShipperApplication.returnToActivity(ActivityDashboard.class);
                break;
        }
    }

    private void saveProfile()
    {
        HashMap<String, String> profileParams = collectProfileChanges();
        if(profileParams.size() == 0) // every field is empty
        {
            Toast.makeText(this, getResources().getString(R.string.noDataHasBeenChanged), Toast.LENGTH_LONG).show();
        }
        else
        {
            showProgress("Saving data");
            // The map that was sent is passed on to the success listener, so the values applied
            // later are the ones sent, not whatever the inputs hold when the answer arrives.
            BackendApi.getInstance(this).updateProfile(profileParams, new ManageSaveSuccessListener(this, profileParams), new ManageSaveErrorListener(this));
        }
    }

    /**
     * Reads all five inputs and adds only the non-empty ones under the backend keys. A cleared
     * input is left out rather than sent as an empty string. For example, first name "Ann" with
     * every other input empty gives {firstname=Ann}, a map of size 1.
     */
    private HashMap<String, String> collectProfileChanges()
    {
        firstNameValue = firstNameInput.getText().toString();
        lastNameValue = lastNameInput.getText().toString();
        companyNameValue = companyNameInput.getText().toString();
        emailValue = emailInput.getText().toString();
        phoneValue = phoneInput.getText().toString();

        HashMap<String, String> profileParams = new HashMap<String, String>();
        // put every non-empty field into the request params
        if(!firstNameValue.equals(""))
            profileParams.put("firstname", firstNameValue);
        if(!lastNameValue.equals(""))
            profileParams.put("lastname", lastNameValue);
        if(!companyNameValue.equals(""))
            profileParams.put("company_name", companyNameValue);
        if(!emailValue.equals(""))
            profileParams.put("email", emailValue);
        if(!phoneValue.equals(""))
            profileParams.put("phone", phoneValue);

        return profileParams;
    }

    /**
     * Copies each present, non-empty value from the sent map into the cached User. A key missing
     * from the map yields null from get, and that User field is left unchanged. The keys must
     * match those used in collectProfileChanges. The updated User is then stored through
     * getUserSession.
     */
    void applyProfileChanges(HashMap<String, String> profileParams)
    {
        firstNameValue = profileParams.get("firstname");
        if(firstNameValue != null && !firstNameValue.equals("")) {
            profile.setFirstname(firstNameValue);
        }
        lastNameValue = profileParams.get("lastname");
        if(lastNameValue != null && !lastNameValue.equals("")) {
            profile.setLastname(lastNameValue);
        }
        companyNameValue = profileParams.get("company_name");
        if(companyNameValue != null && !companyNameValue.equals("")) {
            profile.setCompanyName(companyNameValue);
        }
        emailValue = profileParams.get("email");
        if(emailValue != null && !emailValue.equals("")) {
            profile.setEmail(emailValue);
        }
        phoneValue = profileParams.get("phone");
        if(phoneValue != null && !phoneValue.equals("")) {
            profile.setPhone(phoneValue);
        }

        getUserSession().setUser(profile);
    }
}
