package com.evvovik.shipper;

import android.os.Message;
import com.android.volley.Response;
import android.support.v7.FeedHelper;
import android.support.v7.ApiResponse;

/**
 * Posts code 1 (sent), or 2 when the server refuses the reset, to resetHandler, so replies are
 * handled through the same path as the error case.
 */
class SplashForgotPasswordResponseHandler implements Response.Listener<ApiResponse> 
{
	ActivitySplash activity;
	
	SplashForgotPasswordResponseHandler(ActivitySplash activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onResponse(ApiResponse response) 
	{
		if(response.getInterrupt() != null)
		{
			activity.hideProgress();
			FeedHelper.getInstance().openRating(activity, response.getInterrupt().getPayload());
		}
		else
		{
			//notify
			activity.resetHandler.sendMessage(Message.obtain(activity.resetHandler, response.getStatus() == 0 ? 2 : 1)); 
		}
	}

}
