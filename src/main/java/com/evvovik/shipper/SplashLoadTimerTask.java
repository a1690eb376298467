/*
 * Splash screen timer task. Timer runs it on its own thread, so it passes SplashTimerUiAction to
 * runOnUiThread for the view work.
 */
package com.evvovik.shipper;

import java.util.TimerTask;

class SplashLoadTimerTask extends TimerTask
{
	
	ActivitySplash activity;
	
	SplashLoadTimerTask(ActivitySplash activity)
	{
		this.activity = activity;
	}
	
	public void run() 
	{
		activity.runOnUiThread(new SplashTimerUiAction(this));
	}

}
