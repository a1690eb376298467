/*
 * Drives the splash screen's forgot-password flow by message code and closes the progress dialog
 * before each result toast.
 */
package com.evvovik.shipper;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

class SplashMessageHandler implements Handler.Callback
{
	ActivitySplash activity;
	
	SplashMessageHandler(ActivitySplash activity)
	{
		this.activity = activity;
	}
	
	@Override
	public boolean handleMessage(Message msg) 
	{
		// Codes: 0 starts the reset email for typedEmail, 1 reports success, 2 reports failure.
		// The handlers post 1 and 2.
		switch (msg.what)
		{
			//deal with forgot password
			case 0:
				// Reads typedEmail when the message is handled, not when it was posted.
				activity.sendPasswordResetEmail(activity.typedEmail); 
				break;
					
			case 1:
				
				Log.d(activity.logTag, "forgot password is done");
				activity.hideProgress();
				Toast.makeText(activity.getApplicationContext(), activity.getResources().getText(R.string.msgEmailWasSend), Toast.LENGTH_LONG).show();
				
				break;
				
			case 2:
				
				Log.d(activity.logTag, "forgot password error happend");
				activity.hideProgress();
				Toast.makeText(activity.getApplicationContext(), activity.getResources().getText(R.string.msgForgotPasswordError), Toast.LENGTH_LONG).show();
				
				break;
		}
			
		// Returns true for every code, unknown ones included, so the Handler treats each message
		// as consumed.
		return true;
	}
	
}
