package com.evvovik.shipper;

import com.android.volley.Response;
import android.support.v7.ApiResponse;
import android.util.Log;

/**
 * Any response opens the dashboard; its content is not inspected.
 */
class LoginResponseCallback implements Response.Listener<ApiResponse>
{
	final ActivityLogin login;
	LoginResponseCallback(ActivityLogin login)
	{
		this.login=login;
	}
	
	@Override
	public void onResponse(ApiResponse response) {
	Log.d(login.logTag, "login onResponse");
		login.openDashboard(response);
		
	}
}
