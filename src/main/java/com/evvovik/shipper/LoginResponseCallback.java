package com.evvovik.shipper;

import com.android.volley.Response;
import android.support.v7.ApiResponse;
import android.util.Log;
import android.widget.Toast;

/**
 * A rejected login shows the login error, as the splash form does; any other response opens the
 * dashboard.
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
		if(response.getStatus() == 0)
		{
			Toast.makeText(login.getApplicationContext(), login.getResources().getText(R.string.msgLoginError), Toast.LENGTH_LONG).show();
		}
		else
		{
			login.openDashboard(response);
		}
		
	}
}
