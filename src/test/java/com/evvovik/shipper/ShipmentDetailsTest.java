/*
 * Drives a shipment's details screen from the dashboard helpers in DashboardTest and reads what it
 * shows back into strings or map objects that each test compares in one assertion. Tests steer
 * what the app loads by editing StubServers.backend.state in place before they reopen the screen,
 * so the next load reads the change. The default time zone is pinned to UTC before each test and
 * put back after it. A dashboard that is paused and stopped while the details are open is later
 * resumed, to check the list it shows on return.
 */
package com.evvovik.shipper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v7.ShipmentMapFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvovik.shipper.ui.activities.payment.ActivityPayment;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.JsonArray;
import com.google.gson.JsonPrimitive;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import server.StubServers;

/**
 * A shipment's details screen (MapsActivity), opened from the dashboard: its fields, status rows,
 * buttons and map, the full map, delete, pay, and the way back.
 */
public class ShipmentDetailsTest extends AppTest
{
	private final TimeZone savedZone = TimeZone.getDefault();
	
	@Before
	public void inUtc()
	{
		// Pinned so the pickup date and time the screen formats from the shipment read the same on
		// every machine.
		TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
	}
	
	@After
	public void restoreZone()
	{
		TimeZone.setDefault(savedZone);
	}
	
	/** The values of the given property rows, then the visible buttons. */
	private static String shown(Activity details, int... rows)
	{
		// Each row adds its value followed by " | ", then the visible buttons are appended. With
		// no rows only the button part is left, for example "delete pay" or "delete ".
		String shown = "";
		for(int row : rows)
		{
			// Each row id names an included layout, and its txtValue child holds the value, so the
			// lookup takes two steps.
			shown += ((TextView) details.findViewById(row).findViewById(R.id.txtValue)).getText() + " | ";
		}
		return shown + (details.findViewById(R.id.btnDelete).getVisibility() == View.VISIBLE ? "delete " : "")
			+ (details.findViewById(R.id.btnPay).getVisibility() == View.VISIBLE ? "pay" : "");
	}
	
	private static String statusRows(MapsActivity details)
	{
		// Titles are joined in child order with ", ", so the string also checks the order of the
		// rows, newest status first.
		ViewGroup rows = (ViewGroup) details.findViewById(R.id.statusContainer);
		String shown = "";
		for(int i = 0; i < rows.getChildCount(); i++)
		{
			shown += (i > 0 ? ", " : "") + ((TextView) rows.getChildAt(i).findViewById(R.id.txtStatusTitle)).getText();
		}
		return shown;
	}
	
	/** The map the screen's map fragment was handed (the stand-in hands every caller the same). */
	private static GoogleMap map(FragmentActivity screen)
	{
		// A one-slot array lets the callback lambda store the map. waitFor then polls until the
		// callback has fired, because getMapAsync may deliver the map later.
		GoogleMap[] map = new GoogleMap[1];
		((ShipmentMapFragment) screen.getSupportFragmentManager().findFragmentByTag("FragmentMap")).getMapAsync(ready -> map[0] = ready);
		waitFor(() -> map[0] != null);
		return map[0];
	}
	
	private static Marker truck(GoogleMap map)
	{
		Marker truck = null;
		// Scans every marker for the truck icon. A second match fails the test, and null is
		// returned if there is no truck marker.
		for(Marker marker : map.markers)
		{
			if(marker.icon.resourceId == R.drawable.ic_truck)
			{
				assertNull("one truck marker", truck);
				truck = marker;
			}
		}
		return truck;
	}
	
	private static void assertAt(double lat, double lng, LatLng point)
	{
		// A tolerance of 1e-4 degrees allows for rounding of the coordinates.
		assertEquals(lat, point.latitude, 1e-4);
		assertEquals(lng, point.longitude, 1e-4);
	}
	
	private static JsonArray statuses(int index)
	{
		// Tests edit this array in place. Index 2 of the backend's shipments is the shipment
		// listed first on the dashboard (#1003), as the delete toast below shows.
		return StubServers.backend.state.getAsJsonArray("shipments").get(index).getAsJsonObject().getAsJsonArray("statuses");
	}
	
	@Test
	public void showsAShipmentOnItsMap()
	{
		ActivityController<ActivityDashboard> dashboard = DashboardTest.openDashboard();
		// Row 2 of the dashboard list is shipment 1001.
		MapsActivity details = DashboardTest.openDetails(dashboard.get(), 2);
		// Stopping the dashboard mirrors it being covered by the details, so it can be started and
		// resumed again when the details close.
		dashboard.pause().stop();
		assertEquals("Carter Supply Co to Lakeside Foods", ((TextView) details.findViewById(R.id.txtPageHeaderLabel)).getText().toString());
		assertEquals("1001 | PO-7781 | Carter Supply Co\nChicago, IL, USA | Lakeside Foods\nDetroit, MI, USA | 03/04/2025 | 1:40pm | .... | .... | Dry van 53' | "
			+ "IL-48213 | Canned food | 12,000.00 | ", shown(details, R.id.shipmentID, R.id.referenceID, R.id.originItem, R.id.destinationItem, R.id.shipmentPickupDate,
			R.id.shipmentPickupTime, R.id.shipmentDeliveryDate, R.id.shipmentDeliveryTime, R.id.shipmentTruckType, R.id.shipmentTruckId, R.id.shipmentMaterialType, R.id.shipmentWeight));
		// Status rows are listed newest first.
		assertEquals("In transit, Picked up, Waiting for pickup, Accepted by trucker, Reserved", statusRows(details));
		
		// The route from the directions stand-in, then the truck's track, newest point first.
		GoogleMap map = map(details);
		// The first polyline is the route and the second is the truck's track. Both arrive
		// asynchronously, so the test waits for the count.
		waitFor(() -> map.polylines.size() == 2);
		List<LatLng> route = map.polylines.get(0).getPoints();
		// The route runs from the origin coordinates to the destination coordinates.
		assertAt(41.8781, -87.6298, route.get(0));
		assertAt(42.3314, -83.0458, route.get(route.size() - 1));
		assertEquals(4, map.polylines.get(1).getPoints().size());
		// The truck marker sits on the track's newest point.
		assertAt(42.2917, -85.5872, truck(map).position);
		TextView distance = (TextView) details.findViewById(R.id.txtDistance);
		// The distance text is filled in only after the locations reply arrives.
		waitFor(() -> distance.getText().toString().equals("Distance covered: 108.57 miles"));
		
		// A tap on the truck marker opens the full map, which gets the same route, track and truck
		// position.
		map.markerClickListener.onMarkerClick(truck(map));
		ActivityMapsDetail full = next(details, ActivityMapsDetail.class);
		GoogleMap fullMap = map(full);
		waitFor(() -> fullMap.polylines.size() == 2);
		assertAt(42.2917, -85.5872, truck(fullMap).position);
		
		details.findViewById(R.id.btnBack).performClick();
		// Back finishes the details screen. The dashboard list order is then checked as unchanged
		// after resume.
		assertTrue(details.isFinishing());
		dashboard.start().resume();
		assertEquals("#1003 #1002 #1001 #1005 #1004", DashboardTest.shownList(dashboard.get()));
	}
	
	@Test
	public void locationsFailingAfterTheMapIsLeftAreDropped()
	{
		ActivityController<ActivityDashboard> dashboard = DashboardTest.openDashboard();
		MapsActivity details = DashboardTest.openDetails(dashboard.get(), 2);
		dashboard.pause().stop();
		TextView distance = (TextView) details.findViewById(R.id.txtDistance);
		// Waits for the first locations load, so the later request is the periodic refresh.
		waitFor(() -> distance.getText().toString().equals("Distance covered: 108.57 miles"));
		synchronized(StubServers.backend)
		{
			// The ten-minute refresh asks again; the backend fails that call after the map is left.
			ShadowLooper.idleMainLooper(600, TimeUnit.SECONDS);
			// With shipments gone from the backend state, the next locations call gets a failing
			// reply.
			StubServers.backend.state.remove("shipments");
			// The pending transaction runs at once, so the map fragment is already gone when the
			// reply comes back.
			details.getSupportFragmentManager().beginTransaction().remove(details.getSupportFragmentManager().findFragmentByTag("FragmentMap")).commit();
			details.getSupportFragmentManager().executePendingTransactions();
		}
		// The test passes once no shipments/locations request is still pending on the screen.
		waitFor(() -> DashboardTest.pending(details, "shipments/locations") == 0);
	}
	
	@Test
	public void fallbacksButtonsAndMarkerFollowTheStatuses()
	{
		ActivityDashboard dashboard = DashboardTest.openDashboard().get();
		MapsActivity details = DashboardTest.openDetails(dashboard, 1);
		// Row 1 has no reference, so "NA" is shown, and no pickup date or time, so "...." is shown
		// instead.
		assertEquals("NA | .... | .... | ", shown(details, R.id.referenceID, R.id.shipmentPickupDate, R.id.shipmentPickupTime));
		// The first listed shipment shows both buttons.
		assertEquals("delete pay", shown(DashboardTest.openDetails(dashboard, 0)));
		
		// Reserved with no trucker yet: it can be deleted but not paid.
		statuses(2).remove(0);
		// A blank trucker_id together with a lone Reserved status leaves only the delete button.
		StubServers.backend.state.getAsJsonArray("shipments").get(2).getAsJsonObject().addProperty("trucker_id", "");
		details = DashboardTest.openDetails(dashboard, 0);
		assertEquals("Reserved", statusRows(details));
		assertEquals("delete ", shown(details));
		
		// No status at all waits for pickup; its truck marker opens nothing.
		statuses(2).remove(0);
		details = DashboardTest.openDetails(dashboard, 0);
		assertEquals("Waiting for Pickup", statusRows(details));
		GoogleMap map = map(details);
		// The click is reported as handled (true), yet no activity is started.
		assertTrue(map.markerClickListener.onMarkerClick(truck(map)));
		assertNull(Shadows.shadowOf(details).getNextStartedActivity());
		
		// A closed job shows one row, completed, and its truck marker opens nothing either.
		dashboard.findViewById(R.id.btnClosedShipments).performClick();
		DashboardTest.shownList(dashboard);
		details = DashboardTest.openDetails(dashboard, 0);
		// A closed shipment shows a single "Job Completed" row, whatever its statuses.
		assertEquals("Job Completed", statusRows(details));
		map = map(details);
		map.markerClickListener.onMarkerClick(truck(map));
		assertNull(Shadows.shadowOf(details).getNextStartedActivity());
		// Exit finishes the screen just as back does.
		details.findViewById(R.id.btnExit).performClick();
		assertTrue(details.isFinishing());
	}
	
	@Test
	public void deletesAndPaysForAShipment()
	{
		ActivityController<ActivityDashboard> dashboard = DashboardTest.openDashboard();
		MapsActivity details = DashboardTest.openDetails(dashboard.get(), 0);
		dashboard.pause().stop();
		details.findViewById(R.id.btnPay).performClick();
		ActivityPayment payment = next(details, ActivityPayment.class);
		// The payment screen shows the shipment's price.
		assertEquals("$343.36", ((TextView) payment.findViewById(R.id.txtPrice)).getText().toString());
		
		// Picked up meanwhile: the server refuses, and the screen stays.
		statuses(2).set(0, new JsonPrimitive(4));
		details.findViewById(R.id.btnDelete).performClick();
		waitForToast("Shipment #1003 can no longer be deleted.");
		assertFalse(details.isFinishing());
		
		// With code 2 the delete succeeds and the screen finishes.
		statuses(2).set(0, new JsonPrimitive(2));
		details.findViewById(R.id.btnDelete).performClick();
		waitFor(details::isFinishing);
		dashboard.start().resume();
		// The deleted shipment (#1003) drops out of the dashboard list after resume.
		waitFor(() -> DashboardTest.shownList(dashboard.get()).equals("#1002 #1001 #1005 #1004"));
	}
}
