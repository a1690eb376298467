package com.evvovik.shipper;

import android.support.v7.gd;
import android.support.v7.rq;
import android.util.Log;

/**
 * Any response opens the dashboard; its content is not inspected.
 */
class LoginResponseCallback implements gd<rq>
{
	final ActivityLogin login;
	LoginResponseCallback(ActivityLogin login)
	{
		this.login=login;
	}
	
	@Override
	public void a(rq response) {
	Log.d(login.logTag, "login onResponse");
		login.openDashboard();
		
	}
}
