/*
 * Drives the dashboard against the test backend and reads what a user would see. openDashboard
 * signs in and waits for the lists to load. shownList reads shipment numbers from the list
 * fragment's rows, drag feeds touch events to the sliding panel, and pending counts queued
 * requests to one backend path. Each test edits StubServers.backend.state between steps, then
 * waits for the screen or the request queue to reflect the change.
 */
package com.evvovik.shipper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.os.SystemClock;
import android.support.v7.ApiClient;
import android.support.v7.FeedHelper;
import android.support.v7.RequestManager;
import android.support.v7.ShipmentListFragment;
import android.support.v7.ShipmentStatus;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.evvovik.shipper.ui.activities.newshipment.ActivityNewShipment;
import com.evvovik.shipper.ui.activities.notifications.ActivityNotifications;
import com.evvovik.shipper.ui.activities.settings.ActivitySettings;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import server.StubServers;

/**
 * The dashboard as a signed-in shipper uses it: its two lists, the sliding panel, the
 * notifications badge and poll, its buttons, and picking a shipment.
 */
public class DashboardTest extends AppTest
{
	/** Signs the shipper in and opens the dashboard as the splash screen does, lists loaded. */
	static ActivityController<ActivityDashboard> openDashboard()
	{
		signIn(SHIPPER);
		ActivityController<ActivityDashboard> controller = Robolectric.buildActivity(ActivityDashboard.class).setup();
		ActivityDashboard dashboard = controller.get();
		// Returning before both conditions hold would let a test read a list that is still empty.
		waitFor(() -> dashboard.completedShipments != null && !shownList(dashboard).isEmpty());
		return controller;
	}
	
	/** The shipment numbers the shown tab lists, in order, as its rows read. */
	static String shownList(ActivityDashboard dashboard)
	{
		// Runs pending main-thread work, such as fragment transactions and adapter updates, before
		// the rows are read.
		ShadowLooper.idleMainLooper();
		ShipmentListFragment fragment = (ShipmentListFragment) dashboard.getSupportFragmentManager().findFragmentByTag("FragmentShipmentList");
		ListAdapter adapter = fragment == null ? null : fragment.getListView().getAdapter();
		String shown = "";
		for(int i = 0; adapter != null && i < adapter.getCount(); i++)
		{
			View row = adapter.getView(i, null, fragment.getListView());
			// Each row is built fresh through the adapter, and the numbers are joined with single
			// spaces, so rows #1003 and #1002 give "#1003 #1002"; with no adapter the result is
			// "".
			shown += (i > 0 ? " " : "") + ((TextView) row.findViewById(R.id.txtSipmentId)).getText();
		}
		return shown;
	}
	
	/** Taps a row of the shown tab and opens the details screen it starts. */
	static MapsActivity openDetails(ActivityDashboard dashboard, int position)
	{
		((ShipmentListFragment) dashboard.getSupportFragmentManager().findFragmentByTag("FragmentShipmentList")).getListView().performItemClick(null, position, 0);
		// The click starts MapsActivity; next checks the intent's class and builds that screen
		// from the intent.
		return next(dashboard, MapsActivity.class);
	}
	
	/** A vertical drag over the panel, in several moves, as a finger makes it. */
	static void drag(View panel, float fromY, float toY)
	{
		long time = SystemClock.uptimeMillis();
		panel.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, fromY, 0));
		for(int i = 1; i <= 5; i++)
		{
			// Five evenly spaced moves, ten milliseconds apart; a drag from 700 to 100 lands at
			// 580, 460, 340, 220 and 100.
			panel.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 10, MotionEvent.ACTION_MOVE, 100, fromY + (toY - fromY) * i / 5, 0));
		}
		panel.dispatchTouchEvent(MotionEvent.obtain(time, time + 60, MotionEvent.ACTION_UP, 100, toY, 0));
	}
	
	/** Unfinished requests to a path of this test's backend (counted by a filter that cancels none). */
	static int pending(Context context, String path)
	{
		int[] count = new int[1];
		// The filter returns false, so cancelAll cancels nothing and only visits each request
		// still queued.
		RequestManager.getInstance(context).getRequestQueue().cancelAll(request ->
		{
			// The full URL must match, so requests to other shipment paths are not counted.
			count[0] += request.getUrl().equals(ApiClient.backendUrl + path) ? 1 : 0;
			return false;
		});
		return count[0];
	}
	
	@Test
	public void listsActiveAndClosedShipments()
	{
		// The codes are emptied so the wait below can see the dashboard load all nine.
		FeedHelper.getInstance().setStatusCodes(new ArrayList<ShipmentStatus>());
		ActivityDashboard dashboard = openDashboard().get();
		assertEquals("#1003 #1002 #1001 #1005 #1004", shownList(dashboard));
		dashboard.findViewById(R.id.btnClosedShipments).performClick();
		assertEquals("#1006", shownList(dashboard));
		dashboard.findViewById(R.id.btnActiveShipments).performClick();
		assertEquals("#1003 #1002 #1001 #1005 #1004", shownList(dashboard));
		
		waitFor(() -> FeedHelper.getInstance().getStatusCodes().size() == 9);
		TextView badge = (TextView) dashboard.findViewById(R.id.txtNotificationsBadge);
		waitFor(() -> badge.getVisibility() == View.VISIBLE);
		// The badge counts the six notifications the backend starts with.
		assertEquals("6", badge.getText().toString());
		StubServers.backend.state.getAsJsonArray("notifications").remove(0);
		// After 29 seconds no notifications request is queued. One more second reaches the poll,
		// which brings the count from 6 to 5 after the removal above.
		ShadowLooper.idleMainLooper(29, TimeUnit.SECONDS);
		assertEquals(0, pending(dashboard, "notifications"));
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		waitFor(() -> badge.getText().toString().equals("5"));
		
		int[] buttons = {R.id.btnNewShipment, R.id.btnNotifications, R.id.btnSettings};
		Class<?>[] screens = {ActivityNewShipment.class, ActivityNotifications.class, ActivitySettings.class};
		for(int i = 0; i < buttons.length; i++)
		{
			dashboard.findViewById(buttons[i]).performClick();
			// getNextStartedActivity consumes the intent, so each pass sees only the screen its
			// own button started.
			assertEquals(screens[i].getName(), Shadows.shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
		}
	}
	
	@Test
	public void slidingThePanelUpReloadsTheListsOncePerSlide()
	{
		ActivityDashboard dashboard = openDashboard().get();
		View panel = dashboard.findViewById(R.id.slidingLayout);
		// A date that does not read sorts last.
		StubServers.backend.state.getAsJsonArray("shipments").get(2).getAsJsonObject().addProperty("created_at", "");
		
		drag(panel, 700, 100);
		// Sliding up from collapsed sends exactly one active-shipments request.
		assertEquals(1, pending(dashboard, "shipments/active"));
		// #1003 lost its date above, so it moves from first to last.
		waitFor(() -> shownList(dashboard).equals("#1002 #1001 #1005 #1004 #1003"));
		
		// Sliding back down from expanded loads nothing; the next slide up loads again.
		drag(panel, 100, 700);
		assertEquals(0, pending(dashboard, "shipments/active"));
		// Index 0 of the state is #1001, which the next load no longer lists.
		StubServers.backend.state.getAsJsonArray("shipments").remove(0);
		drag(panel, 700, 100);
		assertEquals(1, pending(dashboard, "shipments/active"));
		waitFor(() -> shownList(dashboard).equals("#1002 #1005 #1004 #1003"));
	}
	
	@Test
	public void aShipmentThatCannotLoadShowsWhyAndOpensNothing()
	{
		ActivityDashboard dashboard = openDashboard().get();
		// Index 2 is #1003, which is still first in the shown list, so tapping row 0 asks for a
		// shipment the backend no longer has.
		StubServers.backend.state.getAsJsonArray("shipments").remove(2);
		ListView list = ((ShipmentListFragment) dashboard.getSupportFragmentManager().findFragmentByTag("FragmentShipmentList")).getListView();
		list.performItemClick(null, 0, 0);
		waitForToast("Shipment #1003 was not found.");
		// The latest dialog is no longer showing once the failure toast is up.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		
		// With the servers stopped, the next request cannot connect, which brings up the
		// connection message.
		StubServers.stop();
		list.performItemClick(null, 1, 0);
		waitForToast("Cant load shipment, check you internet connection.");
		// Neither failure starts the details screen.
		assertNull(Shadows.shadowOf(dashboard).getNextStartedActivity());
	}
}
