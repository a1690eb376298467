package com.evvovik.shipper;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest
{
	@Test
	public void splashShowsLoginFormAfterTimer() throws Exception
	{
		ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
		assertNull(splash.findViewById(R.id.btnLogin));
		for(int i = 0; i < 100 && splash.findViewById(R.id.btnLogin) == null; i++)
		{
			Thread.sleep(50);
			ShadowLooper.idleMainLooper();
		}
		assertNotNull(splash.findViewById(R.id.btnLogin));
	}
}
