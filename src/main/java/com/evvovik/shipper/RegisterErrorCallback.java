/*
 * On a network failure during sign-up, logs the error message, hides the progress indicator and
 * shows a short sign-up error toast.
 */
package com.evvovik.shipper;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.util.Log;
import android.widget.Toast;

class RegisterErrorCallback implements Response.ErrorListener {
	final ActivityRegister register;
	
	RegisterErrorCallback(ActivityRegister register) {
		this.register=register;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		Log.d(register.logTag, "register onError " + error.getMessage());
		register.hideProgress();
		Toast.makeText(register.getApplicationContext(), register.getResources().getText(R.string.msgSignupError), Toast.LENGTH_SHORT).show();
	}
}
