package com.evvovik.shipper;

import android.os.Message;
import android.support.v7.gc;
import android.support.v7.gi;

class SplashForgotPasswordErrorHandler implements gc 
{
	ActivitySplash activity;
	
	SplashForgotPasswordErrorHandler(ActivitySplash activity)
	{
		this.activity = activity;
	}
	
	/**
	 * Posts code 2 so the handler hides the progress and shows the failure message.
	 */
	@Override
	public void a(gi apiError) 
	{
		//notify
		activity.resetHandler.sendMessage(Message.obtain(activity.resetHandler, 2)); 
	}

}
