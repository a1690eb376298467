/*
 * Opens the registration screen when the link on the login screen is tapped.
 */
package com.evvovik.shipper;

import android.view.View;

class LoginLinkClickListener implements View.OnClickListener
{
	final ActivityLogin login;
	
	LoginLinkClickListener(ActivityLogin login)
	{
		this.login=login;
	}
	
	@Override
	public void onClick(View v) {
		login.openRegister();
		
	}
}
