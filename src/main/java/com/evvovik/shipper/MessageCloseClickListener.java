/*
 * On tap, logs and opens the splash activity through the application's static openActivity helper.
 */
package com.evvovik.shipper;

import android.util.Log;
import android.view.View;

class MessageCloseClickListener implements View.OnClickListener
{
	final ActivityMessage message;
	
	MessageCloseClickListener(ActivityMessage message)
	{
		this.message=message;
	}
	
	@Override
	public void onClick(View v)
	{
		Log.d(message.logTag,"onClick ActivityMessage");
		EvvovikShipperApplication.openActivity(ActivitySplash.class);
	}
}
