/*
 * Shows a privacy screen: the header is titled with the settings_privacy string and a WebView
 * loads an HTML page bundled in the app's assets. onClick handles the two header controls, going
 * up to the parent screen or returning to the dashboard.
 */
package com.evvovik.shipper.ui.activities.settings;

import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evvovik.shipper.ActivityDashboard;
import com.evvovik.shipper.BaseActivity;
import com.evvovik.shipper.R;
import com.evvovik.shipper.EvvovikShipperApplication;
import com.evvovik.shipper.widgets.TypeFacedTextView;

public class ActivityPrivacy extends BaseActivity {
	private RelativeLayout headerLayout;
	private ImageView backButton;
	private TypeFacedTextView doneButton;
	private TypeFacedTextView headerLabel;
	private WebView contentWebView;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_privacy);
		logTag = "ActivityPrivacy";
		// The screen registers itself on the application's own activity stack at creation, as the
		// other settings screens do.
		EvvovikShipperApplication.activityStack.push(this);
		headerLayout = (RelativeLayout) findViewById(R.id.header);
		headerLabel = (TypeFacedTextView) headerLayout
				.findViewById(R.id.txtPageHeaderLabel);
		headerLabel.setText(getResources().getString(
				R.string.settings_privacy));
		backButton = (ImageView) headerLayout.findViewById(R.id.btnBack);
		// The back arrow's visibility is forced on in code, independent of the header layout's
		// default.
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		doneButton = (TypeFacedTextView) headerLayout
				.findViewById(R.id.btnDone);
		doneButton.setOnClickListener(this);
		contentWebView = (WebView) findViewById(R.id.wwContent);
		contentWebView.loadUrl("file:///android_asset/terms.html");
	}

	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		this.getMenuInflater().inflate(R.menu.menu_activity_privacy, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		final int id = item.getItemId();
		// The action_settings item is consumed with no effect; any other item goes to the base
		// class.
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId())
        {
        	case R.id.btnBack:
        		// NavUtils navigates to the parent activity declared in the manifest for this
        		// screen.
        		NavUtils.navigateUpFromSameTask(this);
        		break;
        	case R.id.btnDone:
        		EvvovikShipperApplication.returnToActivity(ActivityDashboard.class);
        		break;
        }
	}
}
