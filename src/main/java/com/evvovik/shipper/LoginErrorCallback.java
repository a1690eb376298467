package com.evvovik.shipper;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.util.Log;
import android.widget.Toast;

/**
 * Network failure on login shows the login error; the user stays on the login screen.
 */
class LoginErrorCallback implements Response.ErrorListener
{
	final ActivityLogin login;
	LoginErrorCallback(ActivityLogin login)
	{
		this.login=login;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
	Log.d(login.logTag, "login onError");
		Toast.makeText(login.getApplicationContext(), login.getResources().getText(R.string.msgLoginError), Toast.LENGTH_LONG).show();
	}

}
