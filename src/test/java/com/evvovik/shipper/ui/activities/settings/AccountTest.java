/*
 * Checks the account screens reached from settings: editing the profile, changing the password,
 * notification switches, support tickets and feedback. Each test drives real activities under
 * Robolectric and reads the outcome back from StubServers.backend.state and from shared
 * preferences. open() builds the settings screen once per test and clicks one of its rows, and
 * every later open() call reuses that same screen. Requests run off the main thread, so results
 * are awaited with waitFor and waitForToast before asserting.
 */
package com.evvovik.shipper.ui.activities.settings;

import static com.evvovik.shipper.ui.activities.settings.SettingsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.preference.PreferenceManager;
import android.support.v7.SessionManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.evvovik.shipper.AppTest;
import com.evvovik.shipper.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServers;

/**
 * Managing the account, its password and notifications, and writing to support.
 */
public class AccountTest extends AppTest
{
	/**
	 * Starts null in each test because JUnit makes a new instance per test; open() fills it on
	 * first use, and supportTicketBeforeTypesLoadSendsNoType sets it itself.
	 */
	private ActivitySettings settings;
	
	@Test
	public void manageSavesFilledFieldsIntoStoredUser()
	{
		ActivityManage manage = open(ActivityManage.class, R.id.txtManage);
		assertEquals("Carter Supply Co 312-555-0142", text(manage, R.id.txtCompanyName) + " " + text(manage, R.id.txtPhone));
		assertEquals("Sam Carter " + SHIPPER, text(manage, R.id.txtFirstName) + " " + text(manage, R.id.txtLastName) + " " + text(manage, R.id.txtEmail));
		// The empty last name is expected to leave the stored "Carter" unchanged, so blank fields
		// are skipped rather than saved as empty.
		type(manage, R.id.txtLastName, "");
		type(manage, R.id.txtPhone, "312-555-0199");
		manage.findViewById(R.id.btnSave).performClick();
		waitForToast("Your changes have been saved.");
		assertEquals("Carter", user().get("lastname").getAsString());
		assertEquals("312-555-0199", user().get("phone").getAsString());
		// Reads the user JSON kept in default shared preferences under "prefUser", proving the
		// save also updates local storage.
		String stored = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("prefUser", "");
		assertTrue(stored, stored.contains("\"lastname\":\"Carter\"") && stored.contains("\"phone\":\"312-555-0199\""));
	}
	
	@Test
	public void manageEmptyOrRefusedSaveKeepsUser()
	{
		ActivityManage manage = open(ActivityManage.class, R.id.txtManage);
		for(int id : new int[] {R.id.txtFirstName, R.id.txtLastName, R.id.txtCompanyName, R.id.txtPhone, R.id.txtEmail})
		{
			type(manage, id, "");
		}
		manage.findViewById(R.id.btnSave).performClick();
		// Read at once with no wait, so this refusal is expected before any request is sent.
		assertEquals("Nothing to save: all fields are empty.", ShadowToast.getTextOfLatestToast());
		
		// The backend state must already hold this email for another user for the refusal to
		// happen.
		type(manage, R.id.txtEmail, "trucker@example.com");
		manage.findViewById(R.id.btnSave).performClick();
		waitForToast("The email trucker@example.com is already registered.");
		// After the refusal, both the session's user and the backend's record must still carry the
		// original email.
		assertEquals(SHIPPER, SessionManager.getInstance().getUser().getEmail());
		assertEquals(SHIPPER, user().get("email").getAsString());
	}
	
	@Test
	public void changePasswordReachesBackend()
	{
		AlertDialog dialog = passwordDialog("secret", "newpass", "newpass");
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitForToast("Your password has been changed.");
		assertFalse(dialog.isShowing());
		assertEquals("newpass", user().get("password").getAsString());
	}
	
	@Test
	public void changePasswordRefusalsKeepDialog()
	{
		// Each row holds the old password, the new one, the repeat and the expected toast. The
		// first two are refused before the backend is asked; the third is refused by the backend.
		String[][] cases = {{"secret", "newpass", "", "You must enter new password twice."},
				{"secret", "newpass", "newpasz", "Repeated new password doesn't match to new password."},
				{"wrong", "newpass", "newpass", "The old password is wrong."}};
		for(String[] c : cases)
		{
			AlertDialog dialog = passwordDialog(c[0], c[1], c[2]);
			dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			waitForToast(c[3]);
			// A refused change must leave the dialog open so the user can correct it.
			assertTrue(dialog.isShowing());
			// Closing the dialog lets the next passwordDialog call pick up a fresh one from
			// ShadowDialog.getLatestDialog().
			dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
			waitFor(() -> !dialog.isShowing());
		}
		// None of the three refusals may have changed the stored password.
		assertEquals(PASSWORD, user().get("password").getAsString());
	}
	
	@Test
	public void notificationSettingsSaveAndReload()
	{
		ActivityNotificationsSettings screen = open(ActivityNotificationsSettings.class, R.id.txtNotifications);
		// The field is set only after the settings arrive, so it marks the end of loading.
		waitFor(() -> screen.notificationSettings != null);
		// Each entry is the headline, then the email digit, then the text digit. Every row starts
		// with email on and text off.
		assertEquals("Shipment reserved 10,Payment needed 10,Shipment picked up 10,Shipment delivered 10,Delivery refused 10,Destination unreachable 10,", rows(screen));
		LinearLayout frame = (LinearLayout) screen.findViewById(R.id.content_frame);
		((CheckBox) frame.getChildAt(0).findViewById(R.id.chkText)).setChecked(true);
		((CheckBox) frame.getChildAt(1).findViewById(R.id.chkEmail)).setChecked(false);
		screen.findViewById(R.id.btnSave).performClick();
		waitForToast("Data was saved.");
		
		// Reopened from the same settings screen, so the values must come back from the backend,
		// not from the old screen.
		ActivityNotificationsSettings reloaded = open(ActivityNotificationsSettings.class, R.id.txtNotifications);
		waitFor(() -> reloaded.notificationSettings != null);
		assertEquals("Shipment reserved 11,Payment needed 00,Shipment picked up 10,Shipment delivered 10,Delivery refused 10,Destination unreachable 10,", rows(reloaded));
	}
	
	@Test
	public void supportTicketReachesBackend()
	{
		ActivityCustomerSupport support = open(ActivityCustomerSupport.class, R.id.txtCustomerSupport);
		// The spinner gets its adapter only once the inquiry types have loaded.
		waitFor(() -> support.inquiryTypeSpinner.getAdapter() != null);
		assertEquals("Billing,Shipment issue,Account,Other,", items(support.inquiryTypeSpinner));
		// Index 2 of "Billing,Shipment issue,Account,Other" selects "Account", which is expected
		// in the ticket.
		support.inquiryTypeSpinner.setSelection(2);
		type(support, R.id.txtCustomerSupportMessage, "Where is my load?");
		type(support, R.id.txtReferenceNumber, "PO-7781");
		support.findViewById(R.id.btnSubmit).performClick();
		waitForToast("Sending done.");
		assertEquals("Account|PO-7781|Where is my load?", ticket("type_of_inquiry") + "|" + ticket("reference_id") + "|" + ticket("message"));
	}
	
	@Test
	public void supportTicketBeforeTypesLoadSendsNoType()
	{
		signIn(SHIPPER);
		// Built before taking the lock so that open() inside reuses it instead of signing in while
		// the backend is held.
		settings = Robolectric.buildActivity(ActivitySettings.class).setup().get();
		synchronized(StubServers.backend)
		{
			// The backend answers nothing until the ticket is sent.
			ActivityCustomerSupport support = open(ActivityCustomerSupport.class, R.id.txtCustomerSupport);
			type(support, R.id.txtCustomerSupportMessage, "Where is my load?");
			support.findViewById(R.id.btnSubmit).performClick();
		}
		waitForToast("Sending done.");
		// No types have loaded when Submit is pressed, so the ticket carries an empty type before
		// the message.
		assertEquals("|Where is my load?", ticket("type_of_inquiry") + "|" + ticket("message"));
	}
	
	@Test
	public void feedbackReachesBackend()
	{
		ActivityFeedback feedback = open(ActivityFeedback.class, R.id.txtFeedback);
		type(feedback, R.id.txtCustomerSupportMessage, "Easy to book.");
		feedback.findViewById(R.id.btnSubmit).performClick();
		waitForToast("Sending done.");
		// Feedback is sent as a ticket whose type is the fixed text "Feedback".
		assertEquals("Feedback|Easy to book.", ticket("type_of_inquiry") + "|" + ticket("message"));
	}
	
	@Test
	public void inquiryTypesRefusedOrFailedUseBundledList()
	{
		signIn(SHIPPER);
		// A token the backend does not know makes it refuse the types request.
		SessionManager.getInstance().setUserToken("stale");
		ActivityCustomerSupport refused = open(ActivityCustomerSupport.class, R.id.txtCustomerSupport);
		waitFor(() -> refused.inquiryTypeSpinner.getAdapter() != null);
		// On refusal, the spinner falls back to the four bundled types.
		assertEquals("General question,Shipment problem,Billing,Account,", items(refused.inquiryTypeSpinner));
		
		// With the backend stopped the request fails outright, and the same bundled list is
		// expected.
		StubServers.backend.stop();
		ActivityCustomerSupport failed = open(ActivityCustomerSupport.class, R.id.txtCustomerSupport);
		waitFor(() -> failed.inquiryTypeSpinner.getAdapter() != null);
		assertEquals("General question,Shipment problem,Billing,Account,", items(failed.inquiryTypeSpinner));
	}
	
	/** Opens the screen from its row on the settings screen, signing in first when no one is. */
	private <T extends android.app.Activity> T open(Class<T> type, int row)
	{
		if(settings == null)
		{
			if(!SessionManager.getInstance().isLoggedIn())
			{
				signIn(SHIPPER);
			}
			settings = Robolectric.buildActivity(ActivitySettings.class).setup().get();
		}
		settings.findViewById(row).performClick();
		// The settings row click started the screen; next() returns it as the requested type.
		return next(settings, type);
	}
	
	private AlertDialog passwordDialog(String old, String fresh, String repeat)
	{
		ActivityManage manage = open(ActivityManage.class, R.id.txtManage);
		manage.findViewById(R.id.btnChangePassword).performClick();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		((TextView) dialog.findViewById(R.id.txtOldPassword)).setText(old);
		((TextView) dialog.findViewById(R.id.txtNewPassword)).setText(fresh);
		((TextView) dialog.findViewById(R.id.txtNewPasswordRepeat)).setText(repeat);
		return dialog;
	}
	
	private static void type(android.app.Activity activity, int id, String value)
	{
		((TextView) activity.findViewById(id)).setText(value);
	}
	
	/** Each row's headline and its email and text boxes, 1 for checked. */
	private static String rows(ActivityNotificationsSettings screen)
	{
		LinearLayout frame = (LinearLayout) screen.findViewById(R.id.content_frame);
		StringBuilder rows = new StringBuilder();
		for(int i = 0; i < frame.getChildCount(); i++)
		{
			View row = frame.getChildAt(i);
			// Untagged children are skipped, so only notification rows appear in the string.
			if(row.getTag() != null)
			{
				rows.append(((TextView) row.findViewById(R.id.txtHeadline)).getText()).append(' ');
				rows.append(((CheckBox) row.findViewById(R.id.chkEmail)).isChecked() ? 1 : 0);
				rows.append(((CheckBox) row.findViewById(R.id.chkText)).isChecked() ? 1 : 0).append(',');
			}
		}
		return rows.toString();
	}
	
	private static String items(Spinner spinner)
	{
		StringBuilder items = new StringBuilder();
		for(int i = 0; i < spinner.getAdapter().getCount(); i++)
		{
			// Every item is followed by a comma, including the last, matching the expected
			// strings.
			items.append(spinner.getAdapter().getItem(i)).append(',');
		}
		return items.toString();
	}
	
	/** The signed-in user as the backend stand-in holds it. */
	private static JsonObject user()
	{
		// Assumes the signed-in user is the first entry of the backend's users array.
		return StubServers.backend.state.getAsJsonArray("users").get(0).getAsJsonObject();
	}
	
	private static String ticket(String key)
	{
		// Reads the first ticket sent, so each test expects its own ticket at index 0.
		return StubServers.backend.state.getAsJsonArray("tickets").get(0).getAsJsonObject().get(key).getAsString();
	}
}
