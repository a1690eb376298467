package com.evvovik.shipper;

import android.os.Bundle;
import android.view.View;

import com.evvovik.shipper.widgets.TypeFacedButton;

/**
 * Shown after signing up; closing it goes back to the splash screen's login form.
 */
public class ActivityMessage extends BaseActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_message);
		
		logTag = "ActivityMessage";
		
		// Pushed like every screen, so the application's stack can unwind through it.
		EvvovikShipperApplication.activityStack.push(this);
		
		((TypeFacedButton) findViewById(R.id.btnClose)).setOnClickListener(new MessageCloseClickListener(this));
	}
	
	/**
	 * Clicks go to the listener set in onCreate.
	 */
	@Override
	public void onClick(View v)
	{
	}
}
