/*
 * When loading the user from the server fails, closes the progress dialog and shows a short toast
 * asking the user to check the connection; no retry or navigation follows.
 */
package com.evvovik.shipper;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.widget.Toast;

class SplashUserLoadErrorHandler implements Response.ErrorListener 
{
	ActivitySplash activity;
	
	SplashUserLoadErrorHandler(ActivitySplash activity)
	{
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError apiError) 
	{	
	
		activity.hideProgress();
		
		Toast.makeText(activity.getApplicationContext(), "Cant load user from server, check your connection", Toast.LENGTH_SHORT).show();
	}
	
}
