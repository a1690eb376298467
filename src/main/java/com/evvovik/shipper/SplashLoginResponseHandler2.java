package com.evvovik.shipper;

import android.support.v7.gd;
import android.support.v7.hc;
import android.support.v7.hy;
import android.support.v7.po;
import android.support.v7.rl;
import android.support.v7.rq;
import android.support.v7.sh;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

class SplashLoginResponseHandler2 implements gd<rq> 
{

	ActivitySplash activity;
	
	SplashLoginResponseHandler2(ActivitySplash activity)
	{
		this.activity = activity;
	}
	
	/**
	 * Manual login result: status 0 shows the login error near the form. Success needs an sh user
	 * whose type is "shipper" in any case; other users get a wrong-type message.
	 */
	@Override
	public void a(rq crudResponse) 
	{
		activity.hideProgress();
			
		if(crudResponse.e() != null)
		{
			po.a().a(activity, crudResponse.e().a());
		}
		else
		{
			Log.d(activity.logTag, "login onResponse");
			Log.d(activity.logTag, "response status = " + crudResponse.a());
			
			if(crudResponse.a() == 0)
			{
				Toast loginErrorToast = Toast.makeText(activity.getApplicationContext(), activity.getResources().getText(R.string.msgLoginError), Toast.LENGTH_LONG);
				
				loginErrorToast.setGravity(Gravity.TOP, 0, activity.loginLayout.getTop());
				
				loginErrorToast.show();
			}
			else
			{
				// A success whose payload is not an sh does nothing visible.
				if(crudResponse.c() instanceof sh)
				{
					sh user = (sh) crudResponse.c();
					
					if(user.d() != null && user.d().a().toLowerCase().equals("shipper"))
					{
						// Session is flagged and given the current rl.c before the user, then a
						// login analytics event carries the email.
						activity.getUserSession().a(true);
						activity.getUserSession().a(rl.c);
						activity.getUserSession().a(user);
						
						hc.c().a(new hy().a("login").a(true).a("email", user.a()));
						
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
