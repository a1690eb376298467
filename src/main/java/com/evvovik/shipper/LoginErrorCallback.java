package com.evvovik.shipper;

import android.support.v7.gc;
import android.support.v7.gi;
import android.util.Log;

/**
 * Network failure on login only logs; the user stays on the login screen.
 */
class LoginErrorCallback implements gc
{
	final ActivityLogin login;
	LoginErrorCallback(ActivityLogin login)
	{
		this.login=login;
	}
	
	@Override
	public void a(gi error) {
	Log.d(login.logTag, "login onError");
		
	}

}
