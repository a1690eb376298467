/*
 * When the password-reset request fails, posts code 2 to the splash screen's resetHandler, the
 * same code the response handler posts when the server refuses the reset.
 */
package com.evvovik.shipper;

import android.os.Message;
import com.android.volley.Response;
import com.android.volley.VolleyError;

class SplashForgotPasswordErrorHandler implements Response.ErrorListener 
{
	ActivitySplash activity;
	
	SplashForgotPasswordErrorHandler(ActivitySplash activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onErrorResponse(VolleyError apiError) 
	{
		//notify
		activity.resetHandler.sendMessage(Message.obtain(activity.resetHandler, 2)); 
	}

}
