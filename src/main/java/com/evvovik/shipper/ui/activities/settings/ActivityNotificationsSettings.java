/*
 * Loads the user's notification settings from the backend, shows one row per setting with email
 * and text checkboxes, and saves them back as JSON. onCreate detaches the save button from the
 * content frame and starts the load, with listener objects given this activity.
 * populateNotificationViews needs notificationSettings to be filled already. It inflates a row per
 * setting, tags each row with the setting's id and re-appends the save button below the rows. On
 * save, collectNotificationSettings walks the frame's children and matches tags back to settings,
 * writing "1" or "0" into each. The whole list is then serialized with Gson under the single key
 * settings.
 */
package com.evvovik.shipper.ui.activities.settings;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.support.v7.BackendApi;
import android.support.v7.NotificationSetting;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.evvovik.shipper.ActivityDashboard;
import com.evvovik.shipper.BaseActivity;
import com.evvovik.shipper.R;
import com.evvovik.shipper.EvvovikShipperApplication;
import com.evvovik.shipper.widgets.TypeFacedButton;
import com.evvovik.shipper.widgets.TypeFacedTextView;

import java.util.ArrayList;
import java.util.HashMap;

public class ActivityNotificationsSettings extends BaseActivity {

    private RelativeLayout header;
    private ImageView backButton;
    private TypeFacedTextView doneButton;
    private TypeFacedTextView headerLabel;
    private LinearLayout contentFrame;
    private LayoutInflater inflater;
    private TypeFacedButton saveButton;

    /**
     * Starts as null. populateNotificationViews and collectNotificationSettings both iterate it,
     * so it must be set before either runs. It is package-visible, so classes in this package
     * holding this activity can assign it.
     */
    ArrayList<NotificationSetting> notificationSettings = null;



	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
        logTag = "ActivityNotificationsSettings";
		setContentView(R.layout.activity_notifications_settings);
		EvvovikShipperApplication.activityStack.push(this);

        // header
        header = (RelativeLayout) findViewById(R.id.header);
        headerLabel = (TypeFacedTextView) header
                .findViewById(R.id.txtPageHeaderLabel);
        headerLabel.setText(getResources().getString(
                R.string.settings_notifications));
        backButton = (ImageView) header.findViewById(R.id.btnBack);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);
        doneButton = (TypeFacedTextView) header
                .findViewById(R.id.btnDone);
        doneButton.setOnClickListener(this);

        // content
        inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentFrame = (LinearLayout)findViewById(R.id.content_frame);
        saveButton = (TypeFacedButton)findViewById(R.id.btnSave);
        // The save button is removed here and added back at the end of populateNotificationViews,
        // so it sits below all the setting rows instead of above them.
        contentFrame.removeView(saveButton);

        loadNotificationSettings();
	}

    private void loadNotificationSettings()
    {
        showProgress(getResources().getString(R.string.loadingNotificationsSettings));
        BackendApi.getInstance(this).getNotificationSettings(new NotificationsLoadSuccessListener(this), new NotificationsLoadErrorListener(this));
    }

    final void populateNotificationViews()
    {
        for(NotificationSetting notificationSetting : notificationSettings) {
            // Inflated with a null root, so the row gets the frame's default layout params when
            // addView attaches it, not the root attributes from its XML.
            View notificationView = inflater.inflate(R.layout.list_item_notifications, null);
            TypeFacedTextView headline = (TypeFacedTextView)notificationView.findViewById(R.id.txtHeadline);
            // This tag is how collectNotificationSettings finds the row again; a setting with id 7
            // gets the tag "notificationView:7".
            notificationView.setTag("notificationView:" + notificationSetting.getId());
            headline.setText(notificationSetting.getKind().getTitle());
            CheckBox chkEmail = (CheckBox)notificationView.findViewById(R.id.chkEmail);
            // Any value other than "0" counts as enabled, so "1" checks the box. getEmail and
            // getText must not return null here.
            chkEmail.setChecked(!notificationSetting.getEmail().equals("0"));
            CheckBox chkSMS = (CheckBox)notificationView.findViewById(R.id.chkText);
            chkSMS.setChecked(!notificationSetting.getText().equals("0"));
            contentFrame.addView(notificationView);
        }
        // The click listener is attached only once the rows exist, so save cannot be pressed
        // before settings have been shown.
        saveButton.setOnClickListener(this);
        contentFrame.addView(saveButton);
    }

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_activity_notifications, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		int id = item.getItemId();

		//noinspection SimplifiableIfStatement
		if (id == R.id.action_settings)
		{
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onClick(View v)
	{
        switch(v.getId())
        {
            case R.id.btnSave:
                saveNotificationSettings();
                break;
            case R.id.btnBack:
                NavUtils.navigateUpFromSameTask(this);
                break;
            case R.id.btnDone:
                EvvovikShipperApplication.returnToActivity(ActivityDashboard.class);
                break;
        }
    }

    private void saveNotificationSettings()
    {
        collectNotificationSettings();
        // If the settings list was never set, nothing is sent and only a debug line is logged.
        if(notificationSettings != null) {
            Gson gson = new Gson();
            String settings = gson.toJson(notificationSettings);

            HashMap<String, String> settingsParam = new HashMap<String, String>();
            // The whole list goes as one JSON string under a single form key rather than as one
            // parameter per setting.
            settingsParam.put("settings", settings);
            showProgress("Saving...");
            BackendApi.getInstance(this).saveNotificationSettings(settingsParam, new NotificationsSaveSuccessListener(this), new NotificationsSaveErrorListener(this));
        }
        else
        {
            Log.d(logTag, "notifications settings are null :(");
        }
    }

    /**
     * For each child of the frame, the whole settings list is scanned for a matching tag. The
     * checkbox states are written back into the same NotificationSetting objects as "1" or "0".
     * The list serialized afterwards therefore carries the current choices.
     */
    private void collectNotificationSettings()
    {
        for(int i = 0; i < contentFrame.getChildCount(); i++)
        {
            View viewChild = contentFrame.getChildAt(i);
            // Untagged children, such as the save button, are skipped here before any tag
            // comparison.
            if(viewChild.getTag() != null) {
                for (NotificationSetting notificationSetting : notificationSettings) {
                    if (viewChild.getTag().equals("notificationView:" + notificationSetting.getId())) {
                        CheckBox emailChk = (CheckBox) viewChild.findViewById(R.id.chkEmail);
                        notificationSetting.setEmail(emailChk.isChecked() ? "1" : "0");
                        CheckBox smsChk = (CheckBox) viewChild.findViewById(R.id.chkText);
                        notificationSetting.setText(smsChk.isChecked() ? "1" : "0");
                    }
                }
            }
        }
    }
}
