/*
 * Signs in an account for which the backend raises a rating interrupt, so the dashboard opens the
 * rating screen on its own. Sending stars posts the interrupt id and the star count, which the
 * backend keeps in its ratings array. A zero rating is refused on the device, and a stopped server
 * gives a failure toast.
 */
package com.evvovik.shipper.ui.activities;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.RatingBar;

import com.evvovik.shipper.ActivityDashboard;
import com.evvovik.shipper.AppTest;
import com.evvovik.shipper.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.StubServers;

/**
 * The rating the backend asks for through an interrupt: the screen it opens, and sending the stars.
 */
public class RatingTest extends AppTest
{
	private static final String RATER = "rater@example.com";
	
	@Test
	public void sendsTheRatingTheBackendAsksFor()
	{
		signIn(RATER);
		ActivityDashboard dashboard = Robolectric.buildActivity(ActivityDashboard.class).setup().get();
		// Nothing is clicked: opening the dashboard alone starts the rating screen.
		ActivityRating rating = next(dashboard, ActivityRating.class);
		((RatingBar) rating.findViewById(R.id.ratingBar)).setRating(4);
		rating.findViewById(R.id.btnSend).performClick();
		// The send is asynchronous, so the test waits for the stored rating.
		waitFor(() -> StubServers.backend.state.getAsJsonArray("ratings").size() == 1);
		JsonObject sent = StubServers.backend.state.getAsJsonArray("ratings").get(0).getAsJsonObject();
		assertEquals(301, sent.get("interrupt_id").getAsInt());
		assertEquals(4, sent.get("rating").getAsInt());
	}
	
	@Test
	public void aRefusedOrFailedRatingShowsWhy()
	{
		signIn(RATER);
		// Opens the rating screen directly, with the interrupt id in the extra the screen reads.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityRating.class).putExtra("extraInterruptId", 301);
		ActivityRating rating = Robolectric.buildActivity(ActivityRating.class, intent).setup().get();
		// With no stars chosen the screen asks for one to five stars.
		rating.findViewById(R.id.btnSend).performClick();
		waitForToast("Choose one to five stars.");
		
		// Once the servers are stopped, the send fails and shows a toast.
		StubServers.stop();
		((RatingBar) rating.findViewById(R.id.ratingBar)).setRating(5);
		rating.findViewById(R.id.btnSend).performClick();
		waitForToast("Sending rating failed.");
	}
}
