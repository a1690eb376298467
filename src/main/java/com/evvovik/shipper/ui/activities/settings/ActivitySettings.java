/*
 * Builds the settings screen: it shows the signed-in user's photo, name and email, and turns each
 * menu row plus the Done and Logout buttons into navigation. The activity itself is the click
 * listener for every row, so all taps end up in the one `onClick` switch, which picks a target by
 * view id. Each row opens its own settings activity. Done goes back through
 * `EvvovikShipperApplication.returnToActivity`, and Logout goes to `FeedHelper`. The user session
 * is read while building the header in `onCreate`, and its token is copied into `ApiSession.token`
 * on each resume.
 */
package com.evvovik.shipper.ui.activities.settings;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.ApiSession;
import android.support.v7.FeedHelper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evvovik.shipper.ActivityDashboard;
import com.evvovik.shipper.BaseActivity;
import com.evvovik.shipper.R;
import com.evvovik.shipper.EvvovikShipperApplication;
import com.evvovik.shipper.widgets.TypeFacedButton;
import com.evvovik.shipper.widgets.TypeFacedTextView;
import com.squareup.picasso.Picasso;

public class ActivitySettings extends BaseActivity {

    /**
     * Top bar layout; the Done button is looked up inside it rather than across the whole content
     * view.
     */
    private RelativeLayout header;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any `findViewById` call below, or those lookups return
        // null.
        setContentView(R.layout.activity_settings);

        header = (RelativeLayout) findViewById(R.id.header);
        TypeFacedTextView btnDone = (TypeFacedTextView) header.findViewById(R.id.btnDone);
        btnDone.setOnClickListener(this);

        // Fills the user header once at creation; a later change to the session is not shown until
        // the activity is recreated.
        bindUserHeader();

        TypeFacedTextView txtManage  = (TypeFacedTextView) findViewById(R.id.txtManage);
        txtManage.setOnClickListener(this);
        TypeFacedTextView txtNotifications  = (TypeFacedTextView) findViewById(R.id.txtNotifications);
        txtNotifications.setOnClickListener(this);
        TypeFacedTextView txtCustomerSupport  = (TypeFacedTextView) findViewById(R.id.txtCustomerSupport);
        txtCustomerSupport.setOnClickListener(this);

        TypeFacedTextView txtFeedback  = (TypeFacedTextView) findViewById(R.id.txtFeedback);
        txtFeedback.setOnClickListener(this);
        TypeFacedTextView txtPrivacy  = (TypeFacedTextView) findViewById(R.id.txtPrivacy);
        txtPrivacy.setOnClickListener(this);
        TypeFacedTextView txtHelp  = (TypeFacedTextView) findViewById(R.id.txtHelp);
        txtHelp.setOnClickListener(this);
        TypeFacedTextView txtAbout  = (TypeFacedTextView) findViewById(R.id.txtAbout);
        txtAbout.setOnClickListener(this);

        TypeFacedButton btnLogout = (TypeFacedButton) findViewById(R.id.btnLogout);
        btnLogout.setOnClickListener(this);

        // Last step of creation: this instance is pushed onto the shared `activityStack` only
        // after all of its listeners are wired.
        EvvovikShipperApplication.activityStack.push(this);
    }

    /**
     * Requires `getUserSession()` and its `getUser()` to be non-null, because both are
     * dereferenced here with no check.
     */
    private void bindUserHeader() {
        View view = findViewById(R.id.user_header);
        ImageView imgUserPhoto = (ImageView) view.findViewById(R.id.imgUserPhoto);

        // user photo, with the default profile icon as fallback
        Picasso.with(this).load(FeedHelper.getInstance().getGravatarUrl(this)).placeholder(R.drawable.ic_profile_dark).error(R.drawable.ic_profile_dark).into(imgUserPhoto);

        TypeFacedTextView txtName = (TypeFacedTextView) view.findViewById(R.id.txtName);
        TypeFacedTextView txtEmail = (TypeFacedTextView) view.findViewById(R.id.txtEmail);

        // Name is the two parts of getUser() joined by a single space, e.g. "Ann" + " " + "Lee"
        // gives "Ann Lee".
        txtName.setText(this.getUserSession().getUser().getFirstname() + " " + this.getUserSession().getUser().getLastname());
        txtEmail.setText(this.getUserSession().getUser().getEmail());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_activity_settings, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The `action_settings` item is consumed here with no action, so the base class never
            // sees it.
            return true;
        }

        // Any other item falls through to the base class handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        // The session is checked for null here before its getUserToken() value is copied into
        // ApiSession.token on every resume.
        if(this.getUserSession() != null){
            ApiSession.token = this.getUserSession().getUserToken();
        }
        // The token is set before the base class `onResume` runs, so anything that runs there
        // already sees the current token.
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        // Views whose id is not listed here are ignored without error.
        switch (v.getId()){
            case R.id.txtPrivacy:
                this.openPrivacy();
                break;
            case R.id.txtManage:
                this.openManage();
                break;
            case R.id.txtNotifications:
                this.openNotifications();
                break;
            case R.id.txtCustomerSupport:
                this.openCustomerSupport();
                break;
            case R.id.txtFeedback:
                this.openFeedback();
                break;
            case R.id.txtHelp:
                this.openHelp();
                break;
            case R.id.txtAbout:
                this.openAbout();
                break;
            case R.id.btnLogout:
                // Logout is handed to FeedHelper.requestLogout with false as its second argument; nothing
                // else is cleared here.
                FeedHelper.getInstance().requestLogout(this, false);
                break;
            case R.id.btnDone:
                // Done does not call `finish()` directly; the return to the dashboard is left to
                // `returnToActivity`.
                EvvovikShipperApplication.returnToActivity(ActivityDashboard.class);
                break;
        }
    }

    /**
     * Each `open*` method starts its target with a plain explicit intent with no extras. This
     * activity is not finished, so Back returns to it.
     */
    private void openAbout() {
        Intent i = new Intent(this, ActivityAbout.class);
        startActivity(i);
    }

    private void openHelp() {
        Intent i = new Intent(this, ActivityHelp.class);
        startActivity(i);
    }

    private void openPrivacy() {
        Intent i = new Intent(this, ActivityPrivacy.class);
        startActivity(i);
    }

    private void openManage() {
        Intent i = new Intent(this, ActivityManage.class);
        startActivity(i);
    }

    private void openNotifications() {
        Intent i = new Intent(this, ActivityNotificationsSettings.class);
        startActivity(i);
    }

    private void openCustomerSupport() {
        Intent i = new Intent(this, ActivityCustomerSupport.class);
        startActivity(i);
    }

    private void openFeedback() {
        Intent i = new Intent(this, ActivityFeedback.class);
        startActivity(i);
    }

}
