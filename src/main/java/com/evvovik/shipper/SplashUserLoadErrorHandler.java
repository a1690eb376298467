package com.evvovik.shipper;

import android.support.v7.gc;
import android.support.v7.gi;
import android.widget.Toast;

/**
 * Hides the spinner and tells the user the server could not be reached; the splash screen stays
 * put.
 */
class SplashUserLoadErrorHandler implements gc 
{
	ActivitySplash activity;
	
	SplashUserLoadErrorHandler(ActivitySplash activity)
	{
		this.activity = activity;
	}

	@Override
	public void a(gi apiError) 
	{	
	
		activity.hideProgress();
		
		Toast.makeText(activity.getApplicationContext(), "Cant load user from server, check your connection", Toast.LENGTH_SHORT).show();
	}
	
}
