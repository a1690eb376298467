/*
 * Drives the notifications screen through Robolectric. Each test signs in and lets the dashboard
 * load the six notifications held in StubServers.backend into the FeedHelper cache. It then opens
 * ActivityNotifications with the dashboard button and checks both the drawn rows and the backend's
 * JSON afterwards. The static helpers find rows by title text, read the backend's notification
 * array and simulate a drag, and RerouteTest imports them too. resetFlags runs around every test
 * because ActivityNotifications keeps static flags and the cache is a singleton, so leftover state
 * from one test would steer the next.
 */
package com.evvovik.shipper.ui.activities.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.support.v7.DateUtils;
import android.support.v7.FeedHelper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvovik.shipper.ActivityDashboard;
import com.evvovik.shipper.EvvovikShipperApplication;
import com.evvovik.shipper.AppTest;
import com.evvovik.shipper.R;
import com.evvovik.shipper.ui.activities.payment.ActivityPayment;
import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.Instant;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import server.StubServers;

/**
 * The notifications screen, opened from the dashboard as a user opens it, against the stand-ins.
 */
public class NotificationsTest extends AppTest
{
	/**
	 * Set by openNotifications and used later to check that Done returns to this same dashboard;
	 * RerouteTest also reopens notifications from it.
	 */
	static ActivityDashboard dashboard;
	
	/** The screen's static flags and the shared cache outlive a test: each starts without them. */
	@Before
	@After
	public void resetFlags()
	{
		// A true left over makes a freshly built screen load its list from the backend itself, as
		// emptyListShowsLabel relies on.
		ActivityNotifications.returnFromPayment = false;
		ActivityNotifications.reloadNotifications = false;
		// -1 means no pending notification; opening an alert sets it to that notification's id.
		ActivityNotifications.pendingNotificationId = -1;
		FeedHelper.getInstance().getNotifications().clear();
	}
	
	/** Signs in, opens the dashboard and, once it has the notifications, the notifications screen. */
	static ActivityNotifications openNotifications()
	{
		signIn(SHIPPER);
		dashboard = Robolectric.buildActivity(ActivityDashboard.class).setup().get();
		// Clicking before the dashboard's fetch fills the cache would open a partial list; 6 is
		// the backend's starting count, so a test that edits the array before this call must keep
		// six entries.
		waitFor(() -> FeedHelper.getInstance().getNotifications().size() == 6);
		dashboard.findViewById(R.id.btnNotifications).performClick();
		return next(dashboard, ActivityNotifications.class);
	}
	
	static String text(View view)
	{
		return ((TextView) view).getText().toString();
	}
	
	static LinearLayout rows(ActivityNotifications screen)
	{
		return (LinearLayout) screen.findViewById(R.id.content_frame);
	}
	
	/**
	 * Scans the rows in order, comparing each title exactly; null when none matches, which tests
	 * use to prove a row was removed, and every call re-reads the current children.
	 */
	static View row(ActivityNotifications screen, String title)
	{
		for(int i = 0; i < rows(screen).getChildCount(); i++)
		{
			if(text(rows(screen).getChildAt(i).findViewById(R.id.txtNotificationTitle)).equals(title))
			{
				return rows(screen).getChildAt(i);
			}
		}
		return null;
	}
	
	static JsonArray backendNotifications()
	{
		// Gson returns the array held in the backend's state, so edits here change what the server
		// answers with.
		return StubServers.backend.state.getAsJsonArray("notifications");
	}
	
	/** The stand-in's notifications as JSON, read under its lock: it answers on its own threads. */
	static String backendJson()
	{
		synchronized(StubServers.backend)
		{
			return backendNotifications().toString();
		}
	}
	
	static boolean backendHas(int id)
	{
		// Relies on id being the first property serialized: for id 2 it looks for {"id":2, and the
		// trailing comma keeps it from matching id 20.
		return backendJson().contains("{\"id\":" + id + ",");
	}
	
	private static void assertBar(ActivityNotifications screen, String title, int colour)
	{
		View bar = row(screen, title).findViewById(R.id.notificationsTitleArea);
		// Compares resolved colour ints, so the bar's background must be a ColorDrawable or the
		// cast throws before the assertion.
		assertEquals(screen.getResources().getColor(colour), ((ColorDrawable) bar.getBackground()).getColor());
	}
	
	private static void drag(View row, float toX, long millis)
	{
		// Every event shares down time t, so the swipe speed is distance over millis: drag(row,
		// 300, 1000) goes from x 10 to 155 at half a second and to 300 at one second.
		long t = SystemClock.uptimeMillis();
		row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 20, 0));
		row.dispatchTouchEvent(MotionEvent.obtain(t, t + millis / 2, MotionEvent.ACTION_MOVE, (10 + toX) / 2, 20, 0));
		row.dispatchTouchEvent(MotionEvent.obtain(t, t + millis, MotionEvent.ACTION_MOVE, toX, 20, 0));
		row.dispatchTouchEvent(MotionEvent.obtain(t, t + millis, MotionEvent.ACTION_UP, toX, 20, 0));
		// Runs a second of main-looper time so the spring-back or removal animation has finished
		// before the test asserts.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
	}
	
	@Test
	public void listShowsOneRowPerNotificationColouredByType()
	{
		// A type the app does not know arrives as null and is shown as INFO.
		backendNotifications().get(5).getAsJsonObject().addProperty("type", "URGENT");
		ActivityNotifications screen = openNotifications();
		assertEquals(6, rows(screen).getChildCount());
		assertEquals(View.GONE, screen.findViewById(R.id.txtEmpty).getVisibility());
		View alert = row(screen, "1003");
		assertEquals("A trucker accepted shipment #1003. Pay to confirm it.", text(alert.findViewById(R.id.txtNotificationMessage)));
		// Counted the way the label is, in whole days from the notification's fixed timestamp to
		// now, so the expectation moves with the clock.
		long days = Duration.between(Instant.parse("2025-03-05T17:30:00Z"), Instant.now()).toDays();
		assertEquals(days + " days ago", text(alert.findViewById(R.id.txtNotificationTime)));
		// The alert row's title is just the shipment number, while the other types carry sentence
		// titles.
		assertBar(screen, "1003", R.color.notifications_red);
		assertBar(screen, "Shipment #1006 delivered", R.color.notifications_green);
		assertBar(screen, "Shipment #1001 picked up", R.color.app_orange);
		assertBar(screen, "Shipment #1002 reserved", R.color.notification_info_bar);
	}
	
	@Test
	public void emptyListShowsLabel()
	{
		// After a reroute and payment the screen loads the list from the backend.
		while(backendNotifications().size() > 0)
		{
			backendNotifications().remove(0);
		}
		signIn(SHIPPER);
		// Set after signIn and before the activity is built, so the screen sees the flag while it
		// starts.
		ActivityNotifications.returnFromPayment = true;
		ActivityNotifications screen = Robolectric.buildActivity(ActivityNotifications.class).setup().get();
		// The backend fetch completes later, so the empty label is awaited rather than checked
		// straight after setup.
		waitFor(() -> screen.findViewById(R.id.txtEmpty).getVisibility() == View.VISIBLE);
		assertEquals(0, rows(screen).getChildCount());
	}
	
	@Test
	public void timeAgoCountsWholeUnits()
	{
		// UTC in the same pattern the backend uses for timestamps, so getTimeAgo has to read these
		// strings as UTC.
		SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd H:mm:ss");
		utc.setTimeZone(TimeZone.getTimeZone("UTC"));
		long now = System.currentTimeMillis();
		String[] expected = {"1 day ago", "1 hour ago", "2 hours ago", "5 min ago", "few seconds ago"};
		// Minutes before now for each label: 1800 minutes is 30 hours and still reads 1 day, 150
		// is 2.5 hours and reads 2 hours, and -120 is two hours ahead and falls to the seconds
		// label. The extra 30 seconds subtracted below keeps each value off a unit boundary.
		long[] minutesAgo = {30 * 60, 61, 150, 5, -120};
		for(int i = 0; i < expected.length; i++)
		{
			assertEquals(expected[i], DateUtils.getTimeAgo(utc.format(new Date(now - TimeUnit.MINUTES.toMillis(minutesAgo[i]) - 30000))));
		}
		// A string that does not parse also gives the seconds label instead of throwing.
		assertEquals("few seconds ago", DateUtils.getTimeAgo("yesterday"));
	}
	
	@Test
	public void closeButtonAndSwipeDeleteNotifications()
	{
		ActivityNotifications screen = openNotifications();
		// The row leaves the screen at once, while the backend delete lands later and is awaited
		// separately.
		row(screen, "1003").findViewById(R.id.imgClose).performClick();
		assertNull(row(screen, "1003"));
		// Notification 1 is the one titled 1003, as pendingNotificationId shows in
		// openingNotificationFollowsShipmentStatus; 1004 is id 2 and 1005 is id 3.
		waitFor(() -> !backendHas(1));
		
		// A slow short drag springs back; a drag past half the width removes the row.
		View row = row(screen, "1004");
		// 100 px in a second is neither far nor fast enough, so the same view stays in the list
		// with its translation back at zero.
		drag(row, 100, 1000);
		assertSame(row, row(screen, "1004"));
		assertEquals(0f, row.getTranslationX(), 0.1f);
		drag(row, 300, 1000);
		assertNull(row(screen, "1004"));
		waitFor(() -> !backendHas(2));
		
		// A notification the backend no longer has cannot be deleted: its message shows.
		backendNotifications().remove(0);
		row(screen, "1005").findViewById(R.id.imgClose).performClick();
		waitForToast("Notification 3 was not found.");
		// Four of six remain in the cache: the two deleted entries are gone, and the failed delete
		// leaves id 3 in place.
		assertEquals(4, FeedHelper.getInstance().getNotifications().size());
	}
	
	@Test
	public void openingNotificationFollowsShipmentStatus()
	{
		ActivityNotifications screen = openNotifications();
		row(screen, "1003").performClick();
		ActivityPayment payment = next(screen, ActivityPayment.class);
		// Kept so a later notifications screen can delete this notification once its action is
		// done, as RerouteTest checks after a reroute.
		assertEquals(1, ActivityNotifications.pendingNotificationId);
		assertEquals("Brew City Malt\nMilwaukee, WI, USA", text(payment.findViewById(R.id.txtOrigin)));
		assertEquals("Carter Supply Co\nChicago, IL, USA", text(payment.findViewById(R.id.txtDestination)));
		assertEquals("$343.36", text(payment.findViewById(R.id.txtPrice)));
		
		row(screen, "1005").performClick();
		assertEquals("Motor Parts Depot to Short North Garage", text(next(screen, ActivityRerouteShipment.class).headerLabel));
		
		// The trucker withdrew: shipment 1003 is back to reserved.
		synchronized(StubServers.backend)
		{
			// Shipments index 2 is 1003; dropping its first status entry changes what the app's
			// status check finds on the next click.
			StubServers.backend.state.getAsJsonArray("shipments").get(2).getAsJsonObject().getAsJsonArray("statuses").remove(0);
		}
		row(screen, "1003").performClick();
		waitForToast("Status of this order has changed. Please check if payment has already been made or if acceptance was canceled by trucker.");
		// A picked-up shipment's notification starts nothing.
		row(screen, "Shipment #1001 picked up").performClick();
		// Runs posted work first so that any activity start would already be recorded when it is
		// checked.
		ShadowLooper.idleMainLooper();
		assertNull(Shadows.shadowOf(screen).getNextStartedActivity());
	}
	
	@Test
	public void doneMarksAllReadAndReturnsToDashboard()
	{
		ActivityNotifications screen = openNotifications();
		screen.findViewById(R.id.btnDone).performClick();
		assertTrue(screen.isFinishing());
		assertSame(dashboard, EvvovikShipperApplication.activityStack.peek());
		// Splitting on "read":true gives one more piece than there are matches, so 7 pieces means
		// all six notifications are marked read.
		waitFor(() -> backendJson().split("\"read\":true").length == 7);
	}
}
