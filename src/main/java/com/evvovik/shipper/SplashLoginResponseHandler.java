package com.evvovik.shipper;

import android.support.v7.gd;
import android.support.v7.po;
import android.support.v7.rq;
import android.support.v7.sh;
import android.widget.Toast;

/**
 * Handles the stored-session login at splash: failure shows any message then reschedules
 * navigation, success stores the user and opens the dashboard.
 */
class SplashLoginResponseHandler implements gd<rq>
{	
	ActivitySplash activity;
	
	SplashLoginResponseHandler(ActivitySplash activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void a(rq response) 
	{
		activity.hideProgress();
		
		if(response.e() != null)
		{
			po.a().a(activity, response.e().a());
		}
		else
		{
			if(response.a() == 0)
			{
				if(!response.b().equals(""))
				{
					Toast.makeText(activity.getApplicationContext(), response.b(), Toast.LENGTH_SHORT).show();
				}
				activity.scheduleNavigation();
			}
			else
			{
				activity.getUserSession().a((sh)response.c());
				activity.openDashboard();
			}
		}
	}

}
