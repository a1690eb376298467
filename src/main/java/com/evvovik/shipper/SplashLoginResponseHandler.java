package com.evvovik.shipper;

import com.android.volley.Response;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.LoginEvent;
import android.support.v7.FeedHelper;
import android.support.v7.ApiSession;
import android.support.v7.ApiResponse;
import android.support.v7.User;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

class SplashLoginResponseHandler implements Response.Listener<ApiResponse> 
{

	ActivitySplash activity;
	
	SplashLoginResponseHandler(ActivitySplash activity)
	{
		this.activity = activity;
	}
	
	/**
	 * Manual login result: status 0 shows the login error near the form. Success needs a User
	 * whose type is "shipper" in any case; other users get a wrong-type message.
	 */
	@Override
	public void onResponse(ApiResponse response) 
	{
		activity.hideProgress();
			
		if(response.getInterrupt() != null)
		{
			FeedHelper.getInstance().openRating(activity, response.getInterrupt().getPayload());
		}
		else
		{
			Log.d(activity.logTag, "login onResponse");
			Log.d(activity.logTag, "response status = " + response.getStatus());
			
			if(response.getStatus() == 0)
			{
				Toast loginErrorToast = Toast.makeText(activity.getApplicationContext(), activity.getResources().getText(R.string.msgLoginError), Toast.LENGTH_LONG);
				
				loginErrorToast.setGravity(Gravity.TOP, 0, activity.loginLayout.getTop());
				
				loginErrorToast.show();
			}
			else
			{
				// A success whose payload is not a User does nothing visible.
				if(response.getData() instanceof User)
				{
					User user = (User) response.getData();
					
					if(user.getType() != null && user.getType().getTitle().toLowerCase().equals("shipper"))
					{
						// Session is flagged and given the current ApiSession.token before the user,
						// then a login analytics event carries the email.
						activity.getUserSession().setLoggedIn(true);
						activity.getUserSession().setUserToken(ApiSession.token);
						activity.getUserSession().setUser(user);
						
						Answers.getInstance().logLogin(new LoginEvent().putMethod("login").putSuccess(true).putCustomAttribute("email", user.getEmail()));
						
						activity.openDashboard();
					}
					else
					{
						Toast.makeText(activity.getApplicationContext(), activity.getResources().getText(R.string.msgWrongUserType), Toast.LENGTH_LONG).show();
					}
				}
			}
		}
	}

}
