package com.evvovik.shipper;

import android.support.v7.gd;
import android.support.v7.hc;
import android.support.v7.ip;
import android.support.v7.po;
import android.support.v7.rq;
import android.util.Log;
import android.widget.Toast;

import java.util.HashMap;

/**
 * Handles the registration reply; params holds the submitted form values.
 */
class RegisterResponseCallback implements gd<rq> {
	final ActivityRegister register;
	final HashMap params;
	
	RegisterResponseCallback(ActivityRegister register, HashMap params) {
		this.register=register;
		this.params=params;
	}
	
	@Override
	public void a(rq response) {
		Log.d(register.logTag, "register onResponse");
		register.hideProgress();
		// An error object is passed to po's handler instead of showing a toast.
		if (response.e() != null) {
			po.a().a(register, response.e().a());
		} 
		else {
			// A status of 0 means the signup was rejected; the server text is preferred when
			// non-empty.
			if (response.a() == 0) {
				if (!response.b().equals("")) {
					Toast.makeText(register, response.b(), Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(register.getApplicationContext(), register.getResources().getText(R.string.msgSignupError), Toast.LENGTH_SHORT).show();
				}
			} else {
				// Logs the successful signup with the submitted email before showing the
				// confirmation screen.
				hc.c().a(new ip().a("register").a(true).a( "email", (String) params.get("email")));
				register.openMessage();
			}
		}
	}
}
