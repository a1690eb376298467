/*
 * Handles the sign-up reply after hiding progress. An interrupt goes to FeedHelper.openRating, and
 * status 0 shows the server's message or a generic sign-up error. Any other status logs an Answers
 * sign-up event and opens the message screen.
 */
package com.evvovik.shipper;

import com.android.volley.Response;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.SignUpEvent;
import android.support.v7.FeedHelper;
import android.support.v7.ApiResponse;
import android.util.Log;
import android.widget.Toast;

import java.util.HashMap;

class RegisterResponseCallback implements Response.Listener<ApiResponse> {
	final ActivityRegister register;
	/**
	 * Holds the submitted form fields; only the "email" entry is read, for the sign-up event.
	 */
	final HashMap params;
	
	RegisterResponseCallback(ActivityRegister register, HashMap params) {
		this.register=register;
		this.params=params;
	}
	
	@Override
	public void onResponse(ApiResponse response) {
		Log.d(register.logTag, "register onResponse");
		register.hideProgress();
		// An interrupt is passed to FeedHelper.openRating instead of showing a toast.
		if (response.getInterrupt() != null) {
			FeedHelper.getInstance().openRating(register, response.getInterrupt().getPayload());
		} 
		else {
			if (response.getStatus() == 0) {
				// An empty server message falls back to the localized sign-up error text.
				if (!response.getMessage().equals("")) {
					Toast.makeText(register, response.getMessage(), Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(register.getApplicationContext(), register.getResources().getText(R.string.msgSignupError), Toast.LENGTH_SHORT).show();
				}
			} else {
				Answers.getInstance().logSignUp(new SignUpEvent().putMethod("register").putSuccess(true).putCustomAttribute( "email", (String) params.get("email")));
				register.openMessage();
			}
		}
	}
}
