/*
 * Follows shipment 1004's notification into ActivityRerouteShipment and checks the whole reroute
 * form. That covers the destination from the add-route screen, the date and times from the
 * platform pickers, each validation message and the priced estimate. It then books into payment
 * and checks the shipment record the backend creates. NotificationsTest's static helpers and
 * resetFlags are reused, so both classes start each test from the same cleared flags and cache.
 * The picker helpers idle the main looper before reading ShadowDialog's latest dialog and again
 * after OK, so the dialog exists when read and its result is applied before fields are checked.
 */
package com.evvovik.shipper.ui.activities.notifications;

import static com.evvovik.shipper.ui.activities.notifications.NotificationsTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.evvovik.shipper.AppTest;
import com.evvovik.shipper.R;
import com.evvovik.shipper.ui.activities.newshipment.ActivityAddRoute;
import com.evvovik.shipper.ui.activities.payment.ActivityPayment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

import server.StubServers;

/**
 * Rerouting shipment 1004 (its delivery was refused) from its notification, against the stand-ins.
 */
public class RerouteTest extends AppTest
{
	@Before
	@After
	public void resetFlags()
	{
		// resetFlags touches only static state, so a throwaway instance is enough to run it.
		new NotificationsTest().resetFlags();
	}
	
	private static ActivityRerouteShipment openReroute(ActivityNotifications screen)
	{
		row(screen, "1004").performClick();
		return next(screen, ActivityRerouteShipment.class);
	}
	
	/** Picks a date through the dialog's OK button; returns the date it opened on, as MM/dd/yyyy. */
	private static String pickDate(ActivityRerouteShipment reroute, Calendar day)
	{
		reroute.dateField.performClick();
		ShadowLooper.idleMainLooper();
		DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
		DatePicker picker = dialog.getDatePicker();
		// Read before updateDate so it records where the picker opened; the month is zero-based,
		// so month index 2 and day 1 print as 03/01.
		String opened = String.format("%02d/%02d/%d", picker.getMonth() + 1, picker.getDayOfMonth(), picker.getYear());
		dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DATE));
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		return opened;
	}
	
	private static void pickTime(TextView field, int hour, int minute)
	{
		field.performClick();
		ShadowLooper.idleMainLooper();
		TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
		dialog.updateTime(hour, minute);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
	}
	
	/**
	 * Relative to the real clock, so rules that compare with today keep passing as time moves.
	 */
	private static Calendar daysAhead(int days)
	{
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DATE, days);
		return day;
	}
	
	/** Goes through the add-route screen and hands its result back, as the system does. */
	private static void addDestination(ActivityRerouteShipment reroute, String name, String address)
	{
		reroute.destinationField.performClick();
		ActivityAddRoute add = next(reroute, ActivityAddRoute.class);
		((TextView) add.findViewById(R.id.txtLocationName)).setText(name);
		((TextView) add.findViewById(R.id.txtAddress)).setText(address);
		((TextView) add.findViewById(R.id.txtContactName)).setText("Jo Ray");
		((TextView) add.findViewById(R.id.txtContactPhone)).setText("6145550199");
		add.findViewById(R.id.btnSave).performClick();
		waitFor(() -> add.isFinishing());
		// Robolectric does not pass results between activities itself: the request recorded on the
		// reroute screen is paired with the add screen's result code and intent and delivered back
		// to it.
		Intent request = Shadows.shadowOf(reroute).getNextStartedActivityForResult().intent;
		Shadows.shadowOf(reroute).receiveResult(request, Shadows.shadowOf(add).getResultCode(), Shadows.shadowOf(add).getResultIntent());
	}
	
	private static void continueWithMessage(ActivityRerouteShipment reroute, String message)
	{
		// Cleared so an earlier toast with the same text is not taken for this step's message.
		ShadowToast.reset();
		reroute.continueButton.performClick();
		waitForToast(message);
		// A refused continue must leave the estimate hidden.
		assertEquals(View.GONE, reroute.costView.getVisibility());
	}
	
	@Test
	public void reroutesToANewDestinationWithAnEstimate()
	{
		ActivityNotifications screen = openNotifications();
		ActivityRerouteShipment reroute = openReroute(screen);
		addDestination(reroute, "Buckeye Yard", "Columbus");
		Calendar day = daysAhead(3);
		pickDate(reroute, day);
		pickTime(reroute.readyTimeField, 10, 30);
		// Ready at 10:30 gives a cutoff two hours later, shown in 12-hour form.
		assertEquals("12:30PM", text(reroute.cutoffTimeField));
		reroute.continueButton.performClick();
		waitFor(() -> reroute.costView.getVisibility() == View.VISIBLE);
		assertEquals("Gateway Steel to Buckeye Yard", text(reroute.headerLabel));
		assertEquals("$1,539.63", text(reroute.estimateCostLabel));
		assertEquals("Price estimate based on 395.79 miles", text(reroute.priceInMilesLabel));
		
		reroute.findViewById(R.id.btnBookNow).performClick();
		ActivityPayment payment = next(reroute, ActivityPayment.class);
		assertEquals("Buckeye Yard\nColumbus, OH, USA", text(payment.findViewById(R.id.txtDestination)));
		assertEquals("$1,539.63", text(payment.findViewById(R.id.txtPrice)));
		JsonObject made;
		synchronized(StubServers.backend)
		{
			JsonArray shipments = StubServers.backend.state.getAsJsonArray("shipments");
			// Index 3 is the original shipment, whose first status changed with the booking; the
			// rerouted shipment is read from index 6.
			assertEquals(13, shipments.get(3).getAsJsonObject().getAsJsonArray("statuses").get(0).getAsInt());
			made = shipments.get(6).getAsJsonObject();
		}
		assertEquals("1004", made.get("rerouted_from").getAsString());
		SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd H:mm:ss");
		utc.setTimeZone(TimeZone.getTimeZone("UTC"));
		// Rebuilds the picked day at 10:30 local time, then formats it in UTC as the backend
		// stores it, so the check holds in any default zone.
		day.set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DATE), 10, 30, 0);
		assertEquals(utc.format(day.getTime()), made.get("shipper_delivery_start").getAsString());
		
		// Back on the reroute screen, proceeding again is refused and opens nothing.
		payment.findViewById(R.id.btnBack).performClick();
		reroute.findViewById(R.id.btnBookNow).performClick();
		// String.valueOf keeps the wait from failing on a null latest toast.
		waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith("does not need a reroute."));
		assertNull(Shadows.shadowOf(reroute).getNextStartedActivity());
		
		// The next notifications screen deletes the pending notification and redraws the list.
		reroute.findViewById(R.id.btnClose).performClick();
		screen.findViewById(R.id.btnDone).performClick();
		dashboard.findViewById(R.id.btnNotifications).performClick();
		ActivityNotifications again = next(dashboard, ActivityNotifications.class);
		// The new screen deletes the notification whose id was kept when 1004 was opened, leaving
		// five rows.
		waitFor(() -> rows(again).getChildCount() == 5);
		assertNull(row(again, "1004"));
		waitFor(() -> !backendHas(2));
	}
	
	/**
	 * On a German device in Chicago the distance keeps its decimal point, and the fixed pickup is the
	 * next 7:00 there, sent in UTC.
	 */
	@Test
	public void rerouteFromAGermanDeviceInChicago() throws Exception
	{
		// Both defaults are process-wide, so they are saved here and restored in finally;
		// otherwise later tests would run in Chicago time with German formatting.
		TimeZone zone = TimeZone.getDefault();
		Locale locale = Locale.getDefault();
		TimeZone.setDefault(TimeZone.getTimeZone("America/Chicago"));
		// German number formatting uses a decimal comma, which the distance check below would
		// expose.
		Locale.setDefault(Locale.GERMANY);
		try
		{
			ActivityRerouteShipment reroute = openReroute(openNotifications());
			addDestination(reroute, "Buckeye Yard", "Columbus");
			pickDate(reroute, daysAhead(3));
			reroute.continueButton.performClick();
			waitFor(() -> reroute.costView.getVisibility() == View.VISIBLE);
			assertEquals("$1,539.63", text(reroute.estimateCostLabel));
			reroute.findViewById(R.id.btnBookNow).performClick();
			next(reroute, ActivityPayment.class);
			JsonObject made = StubServers.backend.state.getAsJsonArray("shipments").get(6).getAsJsonObject();
			assertEquals("395.79", made.get("distance").getAsString());
			SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd H:mm:ss");
			utc.setTimeZone(TimeZone.getTimeZone("UTC"));
			Calendar pickup = Calendar.getInstance();
			// Parsed as UTC but read through a Calendar in the default zone, so HOUR_OF_DAY is the
			// Chicago hour.
			pickup.setTime(utc.parse(made.get("shipper_pickup_start").getAsString()));
			long ahead = pickup.getTimeInMillis() - System.currentTimeMillis();
			assertEquals(7, pickup.get(Calendar.HOUR_OF_DAY));
			assertEquals(0, pickup.get(Calendar.MINUTE));
			// The pickup must be the coming 7:00 within the next 24 hours, not one a day later.
			assertTrue(ahead > 0 && ahead <= 24 * 3600 * 1000L);
		}
		finally
		{
			TimeZone.setDefault(zone);
			Locale.setDefault(locale);
		}
	}
	
	@Test
	public void scheduleRulesEachHaveTheirMessage()
	{
		ActivityRerouteShipment reroute = openReroute(openNotifications());
		continueWithMessage(reroute, "You must specify destination address.");
		addDestination(reroute, "Buckeye Yard", "Columbus");
		
		// The picker opens on the field's date; a pick writes month/day/year.
		assertEquals(text(reroute.dateField), pickDate(reroute, new GregorianCalendar(2025, 2, 1)));
		assertEquals("3/1/2025", text(reroute.dateField));
		
		// A ready time gives a cutoff two hours later, at most 8:00PM.
		pickTime(reroute.readyTimeField, 16, 30);
		assertEquals("4:30PM", text(reroute.readyTimeField));
		assertEquals("6:30PM", text(reroute.cutoffTimeField));
		// Ready at 19:00 would give 21:00, which is capped at 8:00PM.
		pickTime(reroute.readyTimeField, 19, 0);
		assertEquals("8:00PM", text(reroute.cutoffTimeField));
		// A cutoff before the ready time is what continue refuses next.
		pickTime(reroute.cutoffTimeField, 18, 0);
		continueWithMessage(reroute, "delivery start time must be equals or before delivery end time");
		
		// Ready and cutoff may be equal; the date must follow the old pickup and not be past.
		pickTime(reroute.cutoffTimeField, 19, 0);
		// With cutoff equal to ready the time check passes, so the refusal now comes from the date
		// rule against the old pickup.
		continueWithMessage(reroute, reroute.getString(R.string.msgStartBeforeEnd));
		pickDate(reroute, new GregorianCalendar(2025, 2, 5));
		// This date follows the old pickup but is already past, so the next-day rule refuses it.
		continueWithMessage(reroute, "Valid date must be in between 7AM and 8PM of next day.");
		pickDate(reroute, daysAhead(2));
		// Two days ahead satisfies every rule, so the estimate appears.
		reroute.continueButton.performClick();
		waitFor(() -> reroute.costView.getVisibility() == View.VISIBLE);
	}
	
	@Test
	public void noPriceForTheOriginItself()
	{
		ActivityRerouteShipment reroute = openReroute(openNotifications());
		// The destination is the origin itself, so the distance is not positive and pricing is
		// refused.
		addDestination(reroute, "Gateway Steel", "St. Louis");
		pickDate(reroute, daysAhead(2));
		continueWithMessage(reroute, "Distance and weight must be positive numbers.");
	}
}
