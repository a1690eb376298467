package com.evvovik.shipper;

import android.support.v7.gc;
import android.support.v7.gi;
import android.util.Log;
import android.widget.Toast;

/**
 * Network failure on registration: stop the spinner and show the generic signup error.
 */
class RegisterErrorCallback implements gc {
	final ActivityRegister register;
	
	RegisterErrorCallback(ActivityRegister register) {
		this.register=register;
	}
	
	@Override
	public void a(gi error) {
		Log.d(register.logTag, "register onError " + error.getMessage());
		register.hideProgress();
		Toast.makeText(register.getApplicationContext(), register.getResources().getText(R.string.msgSignupError), Toast.LENGTH_SHORT).show();
	}
}
