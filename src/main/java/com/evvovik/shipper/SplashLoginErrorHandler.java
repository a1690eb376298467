/*
 * When the login request fails, closes the progress dialog and shows a long msgLoginError toast
 * pinned to the top and offset by loginLayout's top, so it sits over the login form.
 */
package com.evvovik.shipper;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

class SplashLoginErrorHandler implements Response.ErrorListener 
{
	ActivitySplash activity;
	
	SplashLoginErrorHandler(ActivitySplash activity)
	{
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError apiError) 
	{	
		activity.hideProgress();
			
		Log.d(activity.logTag, "login onError");
		
		Toast loginErrorToast = Toast.makeText(activity.getApplicationContext(), activity.getResources().getText(R.string.msgLoginError), Toast.LENGTH_LONG);
		
		loginErrorToast.setGravity(Gravity.TOP, 0, activity.loginLayout.getTop());
		
		loginErrorToast.show();
	}

}
