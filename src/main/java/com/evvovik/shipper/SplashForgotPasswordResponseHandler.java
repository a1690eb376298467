package com.evvovik.shipper;

import android.os.Message;
import android.support.v7.gd;
import android.support.v7.po;
import android.support.v7.rq;

/**
 * Posts code 1 to resetHandler so success is handled through the same path as the error case.
 */
class SplashForgotPasswordResponseHandler implements gd<rq> 
{
	ActivitySplash activity;
	
	SplashForgotPasswordResponseHandler(ActivitySplash activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void a(rq response) 
	{
		if(response.e() != null)
		{
			po.a().a(activity, response.e().a());
		}
		else
		{
			//notify
			activity.resetHandler.sendMessage(Message.obtain(activity.resetHandler, 1)); 
		}
	}

}
