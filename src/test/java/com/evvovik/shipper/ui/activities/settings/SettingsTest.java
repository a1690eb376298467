/*
 * Covers the settings screen itself: the user's name, email and Gravatar photo, the rows that open
 * other screens, the three bundled HTML pages, and logging out. Picasso's global instance is
 * swapped by reflection so photo downloads fail as they would offline, and it is reset after each
 * test. text() is shared with AccountTest through a static import.
 */
package com.evvovik.shipper.ui.activities.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.net.Uri;
import android.support.v7.ApiResponse;
import android.support.v7.ApiSession;
import android.support.v7.BackendApi;
import android.support.v7.FeedHelper;
import android.support.v7.SessionManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvovik.shipper.ActivityDashboard;
import com.evvovik.shipper.ActivitySplash;
import com.evvovik.shipper.AppTest;
import com.evvovik.shipper.R;
import com.squareup.picasso.Downloader;
import com.squareup.picasso.Picasso;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;

import server.StubServers;

/**
 * The settings screen, its three bundled pages and logging out.
 */
public class SettingsTest extends AppTest
{
	/**
	 * Set only by the photo test. dropPicasso puts the singleton back to null so later tests get a
	 * default Picasso.
	 */
	private Picasso offline;
	
	@After
	public void dropPicasso() throws Exception
	{
		if(offline != null)
		{
			setPicasso(null);
			offline.shutdown();
		}
	}
	
	@Test
	public void settingsShowsUserAndOpensEachRow() throws Exception
	{
		// Gravatar cannot be reached: the photo loader fails every download as an offline device does.
		Uri[] failed = new Uri[1];
		// Every download throws, and the listener keeps the URI that failed so the request URL can
		// be checked.
		offline = new Picasso.Builder(RuntimeEnvironment.getApplication()).downloader(new Downloader()
		{
			public Response load(Uri uri, int networkPolicy) throws IOException
			{
				throw new IOException("offline");
			}
			
			public void shutdown()
			{
			}
		}).listener((picasso, uri, e) -> failed[0] = uri).build();
		// Installed before any activity is built, so the settings screen's photo load goes through
		// it.
		setPicasso(offline);
		signIn(SHIPPER);
		ActivityDashboard dashboard = Robolectric.buildActivity(ActivityDashboard.class).setup().get();
		dashboard.findViewById(R.id.btnSettings).performClick();
		ActivitySettings settings = next(dashboard, ActivitySettings.class);
		
		assertEquals("Sam Carter", text(settings, R.id.txtName));
		assertEquals(SHIPPER, text(settings, R.id.txtEmail));
		// the loader's retries and batches wait on the clock
		waitFor(() ->
		{
			// Each poll moves the clock 100 ms so Picasso's delayed work can run.
			ShadowSystemClock.advanceBy(Duration.ofMillis(100));
			return failed[0] != null;
		});
		// md5 of shipper@example.com, in lowercase hex
		assertEquals("http://www.gravatar.com/avatar/2aec8514453fb56ac2e5be830678e5c5?size=63&d=404", failed[0].toString());
		ImageView photo = (ImageView) settings.findViewById(R.id.imgUserPhoto);
		// After the failed load the photo shows the bundled profile drawable.
		assertEquals(R.drawable.ic_profile_dark, Shadows.shadowOf(photo.getDrawable()).getCreatedFromResId());
		
		int[] rows = {R.id.txtManage, R.id.txtNotifications, R.id.txtCustomerSupport, R.id.txtFeedback, R.id.txtPrivacy, R.id.txtHelp, R.id.txtAbout};
		Class<?>[] screens = {ActivityManage.class, ActivityNotificationsSettings.class, ActivityCustomerSupport.class, ActivityFeedback.class, ActivityPrivacy.class, ActivityHelp.class, ActivityAbout.class};
		for(int i = 0; i < rows.length; i++)
		{
			settings.findViewById(rows[i]).performClick();
			// getNextStartedActivity removes the intent it returns, so each pass sees only that
			// row's screen.
			assertEquals(screens[i].getName(), Shadows.shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
		}
		
		settings.findViewById(R.id.btnDone).performClick();
		assertTrue(settings.isFinishing());
		assertFalse(dashboard.isFinishing());
	}
	
	/** A density between the common steps, 2.625, still scales the photo's size (63 dp). */
	@Test
	@Config(qualifiers = "420dpi")
	public void photoSizeFollowsAnyDensity()
	{
		signIn(SHIPPER);
		// 63 dp × 2.625 = 165.375, which gives size 165.
		assertTrue(FeedHelper.getInstance().getGravatarUrl(RuntimeEnvironment.getApplication()).contains("?size=165&"));
	}
	
	@Test
	public void pagesShowBundledPagesGoUpAndReturnToDashboard() throws Exception
	{
		signIn(SHIPPER);
		ActivityDashboard dashboard = Robolectric.buildActivity(ActivityDashboard.class).setup().get();
		int[] rows = {R.id.txtAbout, R.id.txtHelp, R.id.txtPrivacy};
		Class<?>[] screens = {ActivityAbout.class, ActivityHelp.class, ActivityPrivacy.class};
		String[] pages = {"aboutus.html", "help.html", "terms.html"};
		for(int i = 0; i < rows.length; i++)
		{
			// A new settings screen each pass, since the previous one finishes at the end of the
			// loop.
			ActivitySettings settings = Robolectric.buildActivity(ActivitySettings.class).setup().get();
			settings.findViewById(rows[i]).performClick();
			Activity page = next(settings, screens[i].asSubclass(Activity.class));
			assertEquals("file:///android_asset/" + pages[i], Shadows.shadowOf((WebView) page.findViewById(R.id.wwContent)).getLastLoadedUrl());
			assertNotNull(page.getAssets().open(pages[i]));
			
			page.findViewById(R.id.btnBack).performClick();
			// Back starts the settings screen again and finishes the page.
			assertEquals(ActivitySettings.class.getName(), Shadows.shadowOf(page).getNextStartedActivity().getComponent().getClassName());
			assertTrue(page.isFinishing());
			
			settings.findViewById(rows[i]).performClick();
			page = next(settings, screens[i].asSubclass(Activity.class));
			page.findViewById(R.id.btnDone).performClick();
			// Done closes both the page and settings, leaving the dashboard open.
			assertTrue(page.isFinishing() && settings.isFinishing());
			assertFalse(dashboard.isFinishing());
		}
	}
	
	@Test
	public void logoutEndsTokenClearsSessionAndOpensSplash()
	{
		signIn(SHIPPER);
		String token = SessionManager.getInstance().getUserToken();
		ActivitySettings settings = Robolectric.buildActivity(ActivitySettings.class).setup().get();
		settings.findViewById(R.id.btnLogout).performClick();
		next(settings, ActivitySplash.class);
		assertFalse(SessionManager.getInstance().isLoggedIn());
		// Logging out leaves an empty token, not null.
		assertEquals("", SessionManager.getInstance().getUserToken());
		
		ApiResponse[] reply = new ApiResponse[1];
		// Reusing the old token shows that the backend revoked it, not only that the app forgot
		// it.
		ApiSession.token = token;
		BackendApi.getInstance(settings).getUser(response -> reply[0] = response, error -> { });
		waitFor(() -> reply[0] != null);
		assertEquals("User authorization failed", reply[0].getMessage());
	}
	
	@Test
	public void failedLogoutKeepsSession()
	{
		signIn(SHIPPER);
		ActivitySettings settings = Robolectric.buildActivity(ActivitySettings.class).setup().get();
		// With the backend stopped the logout request fails, so a toast appears and the session
		// and screen stay.
		StubServers.backend.stop();
		settings.findViewById(R.id.btnLogout).performClick();
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertTrue(SessionManager.getInstance().isLoggedIn());
		assertNull(Shadows.shadowOf(settings).getNextStartedActivity());
	}
	
	/**
	 * Package-private so AccountTest can use it.
	 */
	static String text(Activity activity, int id)
	{
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
	
	private static void setPicasso(Picasso picasso) throws Exception
	{
		// Writes Picasso's private static singleton directly; null makes the next lookup build a
		// default instance.
		Field singleton = Picasso.class.getDeclaredField("singleton");
		singleton.setAccessible(true);
		singleton.set(null, picasso);
	}
}
