package com.evvovik.shipper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.ApiResponse;
import android.support.v7.ApiSession;
import android.support.v7.BackendApi;
import android.support.v7.SessionManager;
import android.support.v7.User;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.concurrent.Callable;

import server.StubServers;

/**
 * Base of the app's tests: the app runs in Robolectric against the stand-ins of its two servers
 * (stubs/server), started fresh from the seed for each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest
{
	protected static final String SHIPPER = "shipper@example.com";
	protected static final String PASSWORD = "secret";
	
	@Before
	public void startServers() throws Exception
	{
		StubServers.start();
		// The stack is static, so screens from an earlier test would still be on it.
		EvvovikShipperApplication.activityStack.clear();
		// Static as well; reset so the dashboard loads its lists as on a fresh start.
		ActivityDashboard.initialLoad = true;
		// A fresh app holds no user in memory; the sandbox keeps SessionManager's across tests.
		SessionManager.getInstance().setUser(null);
	}
	
	@After
	public void stopServers()
	{
		StubServers.stop();
	}
	
	/**
	 * Signs in through the app's own login call and stores the session as the splash screen does.
	 */
	protected static User signIn(String email)
	{
		// An array, so the lambda can set the reply it captures.
		final ApiResponse[] reply = new ApiResponse[1];
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("email", email);
		params.put("password", PASSWORD);
		BackendApi.getInstance(RuntimeEnvironment.getApplication()).login(params, response -> reply[0] = response, error -> fail(error.toString()));
		waitFor(() -> reply[0] != null);
		// Status 1 means success; on failure, the server's message becomes the assertion text.
		assertEquals(reply[0].getMessage(), 1, reply[0].getStatus());
		SessionManager session = SessionManager.getInstance();
		session.setLoggedIn(true);
		// Read after the reply, so it holds the token the login left in ApiSession.
		session.setUserToken(ApiSession.token);
		session.setUser((User) reply[0].getData());
		return (User) reply[0].getData();
	}
	
	/**
	 * Runs the main looper, while the requests go out on their own threads, until the condition
	 * holds; fails after ten seconds.
	 */
	protected static void waitFor(Callable<Boolean> condition)
	{
		long end = System.currentTimeMillis() + 10000;
		try
		{
			while(!condition.call())
			{
				if(System.currentTimeMillis() > end)
				{
					// fail throws an AssertionError, which is not an Exception, so the catch below
					// does not wrap it.
					fail("timed out");
				}
				// The sleep lets request threads progress. Idling the looper then runs the
				// callbacks they posted.
				Thread.sleep(10);
				ShadowLooper.idleMainLooper();
			}
		}
		catch(Exception e)
		{
			// Wraps exceptions from the condition and interruption of the sleep.
			throw new AssertionError(e);
		}
	}
	
	/**
	 * The screen the given one (or the application, for null) started last, opened as the system
	 * would open it.
	 */
	protected static <T extends Activity> T next(Activity from, Class<T> type)
	{
		waitFor(() -> peekNext(from) != null);
		// Unlike the peek above, this consumes the intent, so a second call sees the next one.
		Intent intent = from != null ? Shadows.shadowOf(from).getNextStartedActivity() : Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		// setup drives the screen through create, start and resume.
		return Robolectric.buildActivity(type, intent).setup().get();
	}
	
	private static Intent peekNext(Activity from)
	{
		return from != null ? Shadows.shadowOf(from).peekNextStartedActivity() : Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
	}
	
	/**
	 * Waits for a toast with the given text.
	 */
	protected static void waitForToast(String text)
	{
		waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}
}
