/*
 * Shows a read-only About screen. onCreate sets up the shared header with a visible back arrow and
 * a Done label, then loads an HTML page bundled in the app's assets into a WebView. Both header
 * controls report their clicks to this activity's onClick. One control navigates up to the parent
 * screen and the other asks the application to return to the dashboard.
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

public class ActivityAbout extends BaseActivity {
	private RelativeLayout headerLayout;
	private ImageView backButton;
	private TypeFacedTextView doneButton;
	private TypeFacedTextView headerLabel;
	private WebView contentWebView;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_about);
		logTag = "ActivityAbout";
		// The application keeps its own stack of open activities, and this screen adds itself to
		// it at creation.
		EvvovikShipperApplication.activityStack.push(this);
		headerLayout = (RelativeLayout) findViewById(R.id.header);
		headerLabel = (TypeFacedTextView) headerLayout
				.findViewById(R.id.txtPageHeaderLabel);
		headerLabel.setText(getResources().getString(
				R.string.settings_about));
		backButton = (ImageView) headerLayout.findViewById(R.id.btnBack);
		// The back arrow's visibility is set here in code, so this screen shows it whatever the
		// shared header layout's default is.
		backButton.setVisibility(View.VISIBLE);
		// The activity itself is the listener, so taps on both header controls arrive in onClick
		// below.
		backButton.setOnClickListener(this);
		doneButton = (TypeFacedTextView) headerLayout
				.findViewById(R.id.btnDone);
		doneButton.setOnClickListener(this);
		
		contentWebView = (WebView) findViewById(R.id.wwContent);
		contentWebView.loadUrl("file:///android_asset/aboutus.html");
	}

	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		this.getMenuInflater().inflate(R.menu.menu_activity_about, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		final int id = item.getItemId();
		// The action_settings menu item is consumed and nothing happens; any other item goes to
		// the base class.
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
        		// NavUtils finishes this screen and brings back the parent activity declared for
        		// it in the manifest.
        		NavUtils.navigateUpFromSameTask(this);
        		break;
        	case R.id.btnDone:
        		EvvovikShipperApplication.returnToActivity(ActivityDashboard.class);
        		break;
        }		
	}
}
