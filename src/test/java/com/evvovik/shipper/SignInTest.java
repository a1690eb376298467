/*
 * Checks how the app starts and signs in: the splash screen's delayed login form, the separate
 * login screen, a session stored from an earlier sign-in, and the password reset dialog. Each path
 * runs against StubServers. Failures are produced by a wrong password, a non-shipper account, a
 * restarted server that has forgotten the token, or unreachable(). The static helpers are shared
 * with SignUpTest through static imports. assertStays is the common check that a refused attempt
 * opens nothing, leaves the screen open and hides any progress dialog.
 */
package com.evvovik.shipper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.preference.PreferenceManager;
import android.support.v7.ApiClient;
import android.support.v7.ApiSession;
import android.support.v7.SessionManager;
import android.widget.TextView;

import com.evvovik.shipper.ui.activities.settings.ActivitySettings;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.ServerSocket;

import server.StubServers;

/**
 * Starting the app, signing in on the splash form or the login screen, and the password reset.
 */
public class SignInTest extends AppTest
{
	/**
	 * Opens the launcher screen and waits for its login form.
	 */
	static ActivitySplash splashForm()
	{
		// The splash screen has no login form right after setup, so the helper waits until
		// btnLogin exists.
		ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
		waitFor(() -> splash.findViewById(R.id.btnLogin) != null);
		return splash;
	}
	
	static void type(Activity activity, int id, String text)
	{
		((TextView) activity.findViewById(id)).setText(text);
	}
	
	static void click(Activity activity, int id)
	{
		// performClick returns true only when a click listener ran, so this also fails if the view
		// has no listener.
		assertTrue(activity.findViewById(id).performClick());
	}
	
	/**
	 * Points the app at a local port nothing listens on.
	 */
	static void unreachable() throws IOException
	{
		// Port 0 asks the OS for a free port. Closing the socket at the end of the try leaves that
		// port unbound, so requests to the URL are refused.
		try(ServerSocket socket = new ServerSocket(0))
		{
			ApiClient.backendUrl = "http://127.0.0.1:" + socket.getLocalPort() + "/api/";
		}
	}
	
	/**
	 * The screen stays put, with no progress left showing.
	 */
	static void assertStays(Activity activity)
	{
		// peekNextStartedActivity leaves the record in place for later checks. A null result means
		// nothing was started.
		assertNull(Shadows.shadowOf(activity).peekNextStartedActivity());
		assertFalse(activity.isFinishing());
		// The latest dialog is null when no dialog was ever shown, and that also counts as no
		// progress showing.
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress == null || !progress.isShowing());
	}
	
	private static void signInOnSplash(ActivitySplash splash, String email, String password)
	{
		type(splash, R.id.txtEmail, email);
		type(splash, R.id.txtPassword, password);
		click(splash, R.id.btnLogin);
	}
	
	private static void resetPassword(ActivitySplash splash, String email)
	{
		type(splash, R.id.txtEmail, email);
		// Forgot-password opens an alert dialog, and its positive button sends the reset for the
		// typed email.
		click(splash, R.id.txtForgotPassword);
		((android.app.AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
	}
	
	@Test
	public void startWithoutSessionShowsSplashThenLoginForm()
	{
		ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
		// Shows that the form appears only after the splash delay.
		assertNull(splash.findViewById(R.id.btnLogin));
		waitFor(() -> splash.findViewById(R.id.btnLogin) != null);
		assertStays(splash);
	}
	
	@Test
	public void shipperSignsInOnSplashAndSessionKeepsUserAndToken()
	{
		ActivitySplash splash = splashForm();
		signInOnSplash(splash, SHIPPER, PASSWORD);
		ActivityDashboard dashboard = next(splash, ActivityDashboard.class);
		// The splash finishes once it opens the dashboard, so back does not return to it.
		assertTrue(splash.isFinishing());
		// The dashboard sends the stored token.
		waitFor(() -> dashboard.activeShipments != null);
		assertTrue(SessionManager.getInstance().isLoggedIn());
		// The signed-in user is kept in default preferences under "prefUser", and the stored
		// string contains the email.
		assertTrue(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("prefUser", "").contains(SHIPPER));
	}
	
	@Test
	public void splashSignInRefusedOrUnreachableShowsMessageAndStays() throws Exception
	{
		ActivitySplash splash = splashForm();
		signInOnSplash(splash, SHIPPER, "wrong");
		waitForToast(splash.getString(R.string.msgLoginError));
		assertStays(splash);
		
		// This account signs in with the right password but is not a shipper. It gets the
		// wrong-user-type message and no session is kept.
		signInOnSplash(splash, "trucker@example.com", PASSWORD);
		waitForToast(splash.getString(R.string.msgWrongUserType));
		assertStays(splash);
		assertFalse(SessionManager.getInstance().isLoggedIn());
		
		// The refused and the unreachable cases show the same login error message.
		unreachable();
		signInOnSplash(splash, SHIPPER, PASSWORD);
		waitForToast(splash.getString(R.string.msgLoginError));
		assertStays(splash);
	}
	
	@Test
	public void storedSessionLoadsUserAndOpensDashboard()
	{
		signIn(SHIPPER);
		// The stored token alone must carry the request, as after a restart of the app.
		ApiSession.token = "";
		// The name is changed only on the server, so seeing "Samuel" proves the user was reloaded
		// from the backend rather than from preferences.
		StubServers.backend.state.getAsJsonArray("users").get(0).getAsJsonObject().addProperty("firstname", "Samuel");
		ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
		next(splash, ActivityDashboard.class);
		assertEquals("Samuel", SessionManager.getInstance().getUser().getFirstname());
	}
	
	@Test
	public void storedSessionRefusedShowsLoginFormAndUnreachableShowsCantLoad() throws Exception
	{
		signIn(SHIPPER);
		// A fresh server no longer knows the stored token.
		StubServers.start();
		ActivitySplash refused = Robolectric.buildActivity(ActivitySplash.class).setup().get();
		waitForToast("User authorization failed");
		waitFor(() -> refused.findViewById(R.id.btnLogin) != null);
		assertStays(refused);
		
		// A server that cannot be reached gives a different message than one that refuses the
		// token, and no login form is checked then.
		unreachable();
		ActivitySplash failed = Robolectric.buildActivity(ActivitySplash.class).setup().get();
		waitForToast("Cant load user from server, check your connection");
		assertStays(failed);
	}
	
	@Test
	public void forgotPasswordYesSendsResetForTypedEmail()
	{
		ActivitySplash splash = splashForm();
		resetPassword(splash, SHIPPER);
		waitForToast(splash.getString(R.string.msgEmailWasSend));
		assertStays(splash);
	}
	
	@Test
	public void forgotPasswordRefusedOrFailedShowsError() throws Exception
	{
		ActivitySplash splash = splashForm();
		resetPassword(splash, "nobody@example.com");
		waitForToast(splash.getString(R.string.msgForgotPasswordError));
		assertStays(splash);
		
		// Clears the toast from the refused reset, which has the same text, so waitForToast can
		// only match a new one.
		ShadowToast.reset();
		unreachable();
		resetPassword(splash, SHIPPER);
		waitForToast(splash.getString(R.string.msgForgotPasswordError));
		assertStays(splash);
	}
	
	@Test
	public void loginScreenNeedsCredentialsSignsInAndLinksToSignUp()
	{
		ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
		// An email of spaces alone counts as missing.
		type(login, R.id.txtEmail, "  ");
		type(login, R.id.txtPassword, PASSWORD);
		click(login, R.id.btnLogin);
		waitForToast(login.getString(R.string.msgMissingCriedentials));
		assertNull(Shadows.shadowOf(login).peekNextStartedActivity());
		
		click(login, R.id.txtSignUp);
		// The sign-up link opens the register screen, and the test then goes on typing into the
		// login screen.
		next(login, ActivityRegister.class);
		
		// A refused password shows the login error and opens nothing.
		type(login, R.id.txtEmail, SHIPPER);
		type(login, R.id.txtPassword, "wrong");
		click(login, R.id.btnLogin);
		waitForToast(login.getString(R.string.msgLoginError));
		assertNull(Shadows.shadowOf(login).peekNextStartedActivity());
		
		type(login, R.id.txtPassword, PASSWORD);
		click(login, R.id.btnLogin);
		ActivityDashboard dashboard = next(login, ActivityDashboard.class);
		// The dashboard's requests carry the new token; the session holds the signed-in user.
		waitFor(() -> dashboard.activeShipments != null);
		assertTrue(SessionManager.getInstance().isLoggedIn());
		click(dashboard, R.id.btnSettings);
		ActivitySettings settings = next(dashboard, ActivitySettings.class);
		// Settings show the full name of the user the server returned at sign-in.
		assertEquals("Sam Carter", ((TextView) settings.findViewById(R.id.txtName)).getText().toString());
	}
}
