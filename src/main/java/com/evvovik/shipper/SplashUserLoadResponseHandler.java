package com.evvovik.shipper;

import com.android.volley.Response;
import android.support.v7.FeedHelper;
import android.support.v7.ApiResponse;
import android.support.v7.User;
import android.widget.Toast;

/**
 * Handles the stored session's user load at splash: failure shows any message then reschedules
 * navigation, success stores the user and opens the dashboard.
 */
class SplashUserLoadResponseHandler implements Response.Listener<ApiResponse>
{	
	ActivitySplash activity;
	
	SplashUserLoadResponseHandler(ActivitySplash activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onResponse(ApiResponse response) 
	{
		activity.hideProgress();
		
		// An interrupt takes precedence: neither the login form nor the dashboard follows it.
		if(response.getInterrupt() != null)
		{
			FeedHelper.getInstance().openRating(activity, response.getInterrupt().getPayload());
		}
		else
		{
			if(response.getStatus() == 0)
			{
				// The message must not be null. An empty message shows no toast.
				if(!response.getMessage().equals(""))
				{
					Toast.makeText(activity.getApplicationContext(), response.getMessage(), Toast.LENGTH_SHORT).show();
				}
				activity.scheduleLoginForm();
			}
			else
			{
				// For a non-zero status, the data must be a User, or this cast throws.
				activity.getUserSession().setUser((User)response.getData());
				activity.openDashboard();
			}
		}
	}

}
