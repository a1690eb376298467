/*
 * Walks ActivityNewShipment through its sections in order: route, load details, scheduling,
 * estimate and booking, which opens ActivityOrderApproved. Route points are saved on
 * ActivityAddRoute and handed back with receiveResult. Dates and times are set through the
 * screen's picker dialog fragments, found by tag. toLoadDetails, loadDetails and toEstimate build
 * a valid booking step by step, and the rule tests then break one rule at a time and read the
 * latest toast. The tests read the screen's fields directly, and costLayout being non-null marks
 * the end of the screen's setup. Expected booking times come from utc, computed from the same day
 * offsets the pickers used.
 */
package com.evvovik.shipper.ui.activities.newshipment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;
import android.support.v7.ApiClient;
import android.view.View;
import android.widget.TextView;

import com.evvovik.shipper.ActivityDashboard;
import com.evvovik.shipper.EvvovikShipperApplication;
import com.evvovik.shipper.AppTest;
import com.evvovik.shipper.R;
import com.evvovik.shipper.ui.activities.payment.ActivityOrderApproved;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import server.StubServers;

/**
 * Booking a new shipment: route, load details, scheduling, estimate and reservation. Dates are
 * picked ten or more days ahead (or yesterday), so the rules that depend on now hold at any hour.
 */
public class NewShipmentTest extends AppTest
{
	@Test
	public void bookingAShipmentShowsItApproved()
	{
		signIn(SHIPPER);
		ActivityDashboard dashboard = Robolectric.buildActivity(ActivityDashboard.class).setup().get();
		dashboard.findViewById(R.id.btnNewShipment).performClick();
		ActivityNewShipment s = next(dashboard, ActivityNewShipment.class);
		// The screen's setup is complete once costLayout is assigned.
		waitFor(() -> s.costLayout != null);
		// Truck types come from the backend. Index 2 is later sent as truck_type_id 3.
		assertEquals("Flatbed 48'", s.truckTypeSpinner.getAdapter().getItem(2));
		toLoadDetails(s);
		assertEquals("Carter Supply Co to Lakeside Foods", s.headerLabel.getText().toString());
		s.truckTypeSpinner.setSelection(2);
		loadDetails(s, "Canned food", "12500");
		// The weight is shown with grouping ("12,500") but sent as "12500.0".
		assertEquals("12,500", field(s.loadDetailsLayout, R.id.txtWeights).getText().toString());
		assertEquals(View.VISIBLE, s.schedulingLayout.getVisibility());
		toEstimate(s);
		// The estimate is $711.28 for 237.03 miles.
		assertEquals("$711.28", s.costLabel.getText().toString());
		assertEquals("Price estimate based on 237.03 miles", s.milesLabel.getText().toString());
		
		s.costLayout.findViewById(R.id.btnBookNow).performClick();
		ActivityOrderApproved approved = next(s, ActivityOrderApproved.class);
		JsonArray shipments = StubServers.backend.state.getAsJsonArray("shipments");
		// The booked shipment is appended last to the backend's shipments.
		JsonObject sent = shipments.get(shipments.size() - 1).getAsJsonObject();
		// Key-value pairs. The pickup window runs from 9:00 to 11:00 ten days ahead and the
		// delivery window from 17:30 to 19:30 a day later, because each cutoff defaults to two
		// hours after its ready time.
		String[] expected = {"origin_location_name", "Carter Supply Co", "origin_address", "Chicago, IL, USA", "origin_contact_name", "Sam Carter",
				"origin_contact_phone", "3125550142", "origin_lat", "41.8781", "origin_lng", "-87.6298", "destination_location_name", "Lakeside Foods",
				"destination_address", "Detroit, MI, USA", "destination_contact_name", "Ann Lee", "destination_contact_phone", "3135550120",
				"destination_lat", "42.3314", "destination_lng", "-83.0458", "truck_type_id", "3", "load_material_type", "Canned food",
				"packaging_type", "Pallets", "reference_id", "PO-1", "weight", "12500.0", "distance", "237.03", "price", "711.28",
				"shipper_pickup_start", utc(10, 9, 0), "shipper_pickup_end", utc(10, 11, 0), "shipper_delivery_start", utc(11, 17, 30),
				"shipper_delivery_end", utc(11, 19, 30)};
		for(int i = 0; i < expected.length; i += 2)
		{
			// The key is passed as the failure message, so a mismatch names the field.
			assertEquals(expected[i], expected[i + 1], sent.get(expected[i]).getAsString());
		}
		// The approved screen shows the id the server assigned.
		assertEquals(sent.get("id").getAsString(), text(approved, R.id.txtShipmentId));
		assertEquals("Carter Supply Co\nChicago, IL, USA", text(approved, R.id.txtOrigin));
		assertEquals("Lakeside Foods\nDetroit, MI, USA", text(approved, R.id.txtDestination));
		assertEquals("$711.28", text(approved, R.id.txtPrice));
		
		approved.findViewById(R.id.btnClose).performClick();
		// Closing the approval finishes both it and the booking screen, which leaves the dashboard
		// on top.
		assertTrue(approved.isFinishing() && s.isFinishing());
		assertEquals(dashboard, EvvovikShipperApplication.activityStack.peek());
		assertFalse(dashboard.isFinishing());
	}
	
	@Test
	public void formFallsBackToBundledTruckTypes()
	{
		signIn(SHIPPER);
		// With the backend URL on the maps server, the truck-type request does not get the
		// backend's list, and the spinner shows the four bundled types instead.
		ApiClient.backendUrl = StubServers.maps.url();
		ActivityNewShipment s = open();
		assertEquals(4, s.truckTypeSpinner.getAdapter().getCount());
		assertEquals("Dry Van", s.truckTypeSpinner.getAdapter().getItem(0).toString());
	}
	
	@Test
	public void routeNeedsBothPointsAndValidAddresses()
	{
		signIn(SHIPPER);
		ActivityNewShipment s = open();
		// Continue does nothing but show a toast while no route point is set.
		s.continueButton.performClick();
		assertEquals("You have to fill in route data.", ShadowToast.getTextOfLatestToast());
		
		// An empty name and a phone with dashes are both marked. The address is not checked before
		// saving, and the screen stays open.
		ActivityAddRoute route = fillRoute(s, s.originLabel, "", "Chicago", "312-555-0142");
		assertEquals("Field is required.", field(route, R.id.txtLocationName).getHint().toString());
		assertEquals("You must enter 10 digits phone number.", field(route, R.id.txtContactPhone).getHint().toString());
		assertFalse(field(route, R.id.txtAddress).isShowingError());
		assertFalse(route.isFinishing());
		
		// An address that cannot be turned into coordinates keeps the add-route screen open with a
		// toast.
		route = fillRoute(s, s.originLabel, "Depot", "Atlantis", "3125550142");
		waitForToast("Cant save location coords, check your address");
		assertFalse(route.isFinishing());
		
		// With only the origin set, continue is still refused and the load section stays hidden.
		setRoute(s, s.originLabel, "Carter Supply Co", "Chicago");
		assertEquals("Carter Supply Co", s.originLabel.getText().toString());
		s.continueButton.performClick();
		assertEquals("You have to fill in route data.", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, s.loadDetailsLayout.getVisibility());
	}
	
	@Test
	public void loadDetailsAndScheduleRules()
	{
		signIn(SHIPPER);
		ActivityNewShipment s = open();
		toLoadDetails(s);
		// An empty material is marked as required.
		loadDetails(s, "", "1000");
		assertEquals("Field is required.", field(s.loadDetailsLayout, R.id.txtLoadMaterials).getHint().toString());
		// A weight of 45001 is refused and 45000 is accepted, so the limit includes 45000.
		loadDetails(s, "Steel", "45001");
		assertEquals("The weight is more than a truck can carry.", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, s.schedulingLayout.getVisibility());
		loadDetails(s, "Steel", "45000");
		assertEquals(View.VISIBLE, s.schedulingLayout.getVisibility());
		
		// Picking a ready time fills the cutoff two hours later: 9:15 gives 11:15AM and 19:00
		// gives 8:00PM.
		pickTime(s, s.pickupReadyLabel, 9, 15);
		assertEquals("11:15AM", s.pickupCutoffLabel.getText().toString());
		pickTime(s, s.deliveryReadyLabel, 19, 0);
		assertEquals("8:00PM", s.deliveryCutoffLabel.getText().toString());
		pickDate(s, s.deliveryDateLabel, 11);
		// A pickup date after the delivery date moves the delivery date to the pickup date.
		pickDate(s, s.pickupDateLabel, 12);
		assertEquals(date(12), s.deliveryDateLabel.getText().toString());
		
		pickDate(s, s.pickupDateLabel, -1);
		assertSchedule(s, "pickup start time must be after now");
		pickDate(s, s.pickupDateLabel, 10);
		pickDate(s, s.deliveryDateLabel, 11);
		// The pickup ready time is still 9:15, so a 9:00 cutoff comes before it.
		pickTime(s, s.pickupCutoffLabel, 9, 0);
		assertSchedule(s, "pickup start time must be equals or before pickup end time");
		pickTime(s, s.pickupCutoffLabel, 11, 0);
		pickTime(s, s.deliveryCutoffLabel, 18, 0);
		assertSchedule(s, "delivery start time must be equals or before delivery end time");
		// Delivery ready at 9:00 on the pickup day comes before the 9:15 pickup ready time.
		pickTime(s, s.deliveryReadyLabel, 9, 0);
		pickDate(s, s.deliveryDateLabel, 10);
		assertSchedule(s, "The pickup must start before the delivery starts.");
		pickDate(s, s.deliveryDateLabel, 11);
		pickTime(s, s.pickupReadyLabel, 20, 30);
		pickTime(s, s.pickupCutoffLabel, 20, 45);
		assertSchedule(s, "Start ready time must be in between 6AM and 8PM of next day.");
		// A ready time of 20:00 passes, so 8PM itself is inside the window, and only the 20:30
		// cutoff fails.
		pickTime(s, s.pickupReadyLabel, 20, 0);
		pickTime(s, s.pickupCutoffLabel, 20, 30);
		assertSchedule(s, "Start cutoff time must be in between 6AM and 8PM of next day.");
		pickTime(s, s.pickupReadyLabel, 9, 0);
		pickTime(s, s.deliveryReadyLabel, 20, 30);
		pickTime(s, s.deliveryCutoffLabel, 20, 45);
		assertSchedule(s, "End ready time must be in between 6AM and 8PM of next day.");
		pickTime(s, s.deliveryReadyLabel, 20, 0);
		pickTime(s, s.deliveryCutoffLabel, 20, 30);
		assertSchedule(s, "End cutoff time must be in between 6AM and 8PM of next day.");
	}
	
	@Test
	public void headersStepBackAndUnplacedAddressShowsItsStatus()
	{
		signIn(SHIPPER);
		ActivityNewShipment s = open();
		toLoadDetails(s);
		loadDetails(s, "Steel", "30000");
		toEstimate(s);
		
		// Clicking a finished section's header reopens that section and hides the later ones.
		s.loadHeader.performClick();
		assertEquals(View.VISIBLE, s.loadDetailsLayout.getVisibility());
		assertEquals(View.GONE, s.costLayout.getVisibility());
		s.scheduleHeader.performClick();
		assertEquals(View.GONE, s.schedulingLayout.getVisibility());
		s.originHeader.performClick();
		assertEquals(View.VISIBLE, s.routeLayout.getVisibility());
		assertEquals(View.GONE, s.loadDetailsLayout.getVisibility());
		// The load form must be sent again after stepping back, but the schedule picked earlier is
		// kept, so its continue goes straight to the estimate.
		s.continueButton.performClick();
		ShadowLooper.idleMainLooper();
		loadDetails(s, "Steel", "30000");
		s.schedulingLayout.findViewById(R.id.btnContinue).performClick();
		waitFor(() -> s.costLayout.getVisibility() == View.VISIBLE);
		s.scheduleHeader.performClick();
		assertEquals(View.VISIBLE, s.schedulingLayout.getVisibility());
		assertEquals(View.GONE, s.costLayout.getVisibility());
		
		// The destination address is changed on the route model itself, skipping the add-route
		// screen's own check.
		s.route.getDestination().setAddress("Atlantis");
		s.schedulingLayout.findViewById(R.id.btnContinue).performClick();
		// The toast carries the status string of the failed lookup, and no estimate is shown.
		waitForToast("NOT_FOUND");
		assertEquals(View.GONE, s.costLayout.getVisibility());
	}
	
	/** A German device sends the distance with a decimal point, as the backend reads it. */
	@Test
	public void estimateAndReservationFromAGermanDevice()
	{
		Locale locale = Locale.getDefault();
		// Germany's locale uses a comma as the decimal mark. The finally block restores the
		// default so later tests are not affected.
		Locale.setDefault(Locale.GERMANY);
		try
		{
			signIn(SHIPPER);
			ActivityNewShipment s = open();
			toLoadDetails(s);
			loadDetails(s, "Steel", "30000");
			toEstimate(s);
			s.costLayout.findViewById(R.id.btnBookNow).performClick();
			next(s, ActivityOrderApproved.class);
			JsonArray shipments = StubServers.backend.state.getAsJsonArray("shipments");
			assertEquals("237.03", shipments.get(shipments.size() - 1).getAsJsonObject().get("distance").getAsString());
		}
		finally
		{
			Locale.setDefault(locale);
		}
	}
	
	/** A picker left open while the screen turns fills the new screen's label. */
	@Test
	public void pickersOutliveARotation()
	{
		signIn(SHIPPER);
		// The controller outlives recreate, and get() returns the new activity instance after each
		// recreate.
		ActivityController<ActivityNewShipment> controller = Robolectric.buildActivity(ActivityNewShipment.class).setup();
		waitFor(() -> controller.get().costLayout != null);
		picker(controller.get(), controller.get().pickupReadyLabel, "TimePickerFragment");
		controller.recreate();
		waitFor(() -> controller.get().costLayout != null);
		// The fragment manager restores the open picker fragment into the new activity, so the
		// test finds it by tag there.
		TimePickerDialog time = (TimePickerDialog) ((DialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag("TimePickerFragment")).getDialog();
		time.updateTime(9, 15);
		time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling the looper lets the picker's result reach the new screen's label.
		ShadowLooper.idleMainLooper();
		assertEquals("9:15AM", controller.get().pickupReadyLabel.getText().toString());
		
		picker(controller.get(), controller.get().pickupDateLabel, "DatePickerFragment");
		controller.recreate();
		waitFor(() -> controller.get().costLayout != null);
		DatePickerDialog date = (DatePickerDialog) ((DialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag("DatePickerFragment")).getDialog();
		Calendar c = day(10);
		date.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
		date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(date(10), controller.get().pickupDateLabel.getText().toString());
	}
	
	private static ActivityNewShipment open()
	{
		ActivityNewShipment s = Robolectric.buildActivity(ActivityNewShipment.class).setup().get();
		waitFor(() -> s.costLayout != null);
		return s;
	}
	
	private static ActivityAddRoute fillRoute(ActivityNewShipment s, View label, String name, String address, String phone)
	{
		label.performClick();
		ActivityAddRoute route = next(s, ActivityAddRoute.class);
		field(route, R.id.txtLocationName).setText(name);
		field(route, R.id.txtAddress).setText(address);
		// The contact name follows the location name, matching the contacts expected in the
		// booking.
		field(route, R.id.txtContactName).setText(name.equals("Lakeside Foods") ? "Ann Lee" : "Sam Carter");
		field(route, R.id.txtContactPhone).setText(phone);
		route.findViewById(R.id.btnSave).performClick();
		return route;
	}
	
	/**
	 * Saves a route point through the add-route screen and hands its result back as the system would.
	 */
	private static void setRoute(ActivityNewShipment s, View label, String name, String address)
	{
		ActivityAddRoute route = fillRoute(s, label, name, address, label == s.originLabel ? "3125550142" : "3135550120");
		// Saving geocodes the address asynchronously, and the route screen finishes only once that
		// succeeds.
		waitFor(() -> route.isFinishing());
		// Robolectric does not deliver activity results by itself, so the route screen's result
		// code and data are passed to the booking screen by hand.
		Shadows.shadowOf(s).receiveResult(route.getIntent(), Shadows.shadowOf(route).getResultCode(), Shadows.shadowOf(route).getResultIntent());
	}
	
	private static void toLoadDetails(ActivityNewShipment s)
	{
		setRoute(s, s.originLabel, "Carter Supply Co", "Chicago");
		setRoute(s, s.destinationLabel, "Lakeside Foods", "Detroit, MI");
		s.continueButton.performClick();
		// Idling lets the section switch that continue posts run before the check.
		ShadowLooper.idleMainLooper();
		assertEquals(View.VISIBLE, s.loadDetailsLayout.getVisibility());
	}
	
	private static void loadDetails(ActivityNewShipment s, String material, String weight)
	{
		field(s.loadDetailsLayout, R.id.txtLoadMaterials).setText(material);
		field(s.loadDetailsLayout, R.id.txtPackagingType).setText("Pallets");
		field(s.loadDetailsLayout, R.id.txtReferenceNumber).setText("PO-1");
		field(s.loadDetailsLayout, R.id.txtWeights).setText(weight);
		s.loadDetailsLayout.findViewById(R.id.btnContinue).performClick();
		ShadowLooper.idleMainLooper();
	}
	
	/**
	 * Picks a valid schedule and waits for the estimate.
	 */
	private static void toEstimate(ActivityNewShipment s)
	{
		pickDate(s, s.pickupDateLabel, 10);
		pickDate(s, s.deliveryDateLabel, 11);
		pickTime(s, s.pickupReadyLabel, 9, 0);
		// The cutoff was filled from the ready time, so no cutoff is picked here.
		assertEquals("11:00AM", s.pickupCutoffLabel.getText().toString());
		pickTime(s, s.deliveryReadyLabel, 17, 30);
		s.schedulingLayout.findViewById(R.id.btnContinue).performClick();
		waitFor(() -> s.costLayout.getVisibility() == View.VISIBLE);
	}
	
	private static void assertSchedule(ActivityNewShipment s, String message)
	{
		s.schedulingLayout.findViewById(R.id.btnContinue).performClick();
		// The toast is read at once, with no wait, so these schedule checks must run synchronously
		// on click.
		assertEquals(message, ShadowToast.getTextOfLatestToast());
	}
	
	/**
	 * Opens a date label's picker and sets the date as the user's pick arrives, by its OK button.
	 */
	private static void pickDate(ActivityNewShipment s, View label, int daysAhead)
	{
		Calendar c = day(daysAhead);
		DatePickerDialog dialog = (DatePickerDialog) picker(s, label, "DatePickerFragment");
		// Calendar months and the picker's months both start at 0, so the month passes through
		// unchanged.
		dialog.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
	}
	
	private static void pickTime(ActivityNewShipment s, View label, int hour, int minute)
	{
		TimePickerDialog dialog = (TimePickerDialog) picker(s, label, "TimePickerFragment");
		dialog.updateTime(hour, minute);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
	}
	
	private static android.app.Dialog picker(ActivityNewShipment s, View label, String tag)
	{
		label.performClick();
		// The click only queues the dialog fragment, so pending transactions are run before the
		// lookup by tag.
		s.getSupportFragmentManager().executePendingTransactions();
		return ((DialogFragment) s.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
	}
	
	private static Calendar day(int daysAhead)
	{
		// The offset counts from now in the default zone. day(-1) is yesterday.
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DATE, daysAhead);
		return c;
	}
	
	private static String date(int daysAhead)
	{
		Calendar c = day(daysAhead);
		// Gives M/d/yyyy without zero padding. One is added because Calendar months start at 0, so
		// month index 2 prints as 3.
		return (c.get(Calendar.MONTH) + 1) + "/" + c.get(Calendar.DAY_OF_MONTH) + "/" + c.get(Calendar.YEAR);
	}
	
	/**
	 * The local time on the given day, as the backend stores it (UTC).
	 */
	private static String utc(int daysAhead, int hour, int minute)
	{
		// The time is set on the local day and then formatted in UTC. In a zone one hour ahead of
		// UTC, a local 9:00 becomes "8:00:00" of that day.
		Calendar c = day(daysAhead);
		c.set(Calendar.HOUR_OF_DAY, hour);
		c.set(Calendar.MINUTE, minute);
		c.set(Calendar.SECOND, 0);
		// "H" prints hours without a leading zero, for example "9:00:00".
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd H:mm:ss");
		format.setTimeZone(TimeZone.getTimeZone("UTC"));
		return format.format(c.getTime());
	}
	
	private static com.evvovik.shipper.widgets.TypeFaceEditText field(Object in, int id)
	{
		// Accepts either a layout view or an activity to search in.
		return (com.evvovik.shipper.widgets.TypeFaceEditText) (in instanceof View ? ((View) in).findViewById(id) : ((android.app.Activity) in).findViewById(id));
	}
	
	private static String text(android.app.Activity activity, int id)
	{
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
