/*
 * Runs on the UI thread after the splash delay. It adds the login view, binds its controls after
 * that, then cancels splashTimer so the task does not fire again.
 */
package com.evvovik.shipper;

class SplashTimerUiAction implements Runnable
{
	
	SplashLoadTimerTask timerTask;
	
	SplashTimerUiAction(SplashLoadTimerTask task)
	{
		this.timerTask = task;
	}
	
	@Override
	public void run() 
	{
		timerTask.activity.addLoginView();
		
		//bind controls
		timerTask.activity.bindLoginViews();
		
		timerTask.activity.splashTimer.cancel();
	}

}
