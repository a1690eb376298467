/*
 * Starts a login when both email and password contain a non-blank character, and otherwise shows a
 * missing-credentials toast.
 */
package com.evvovik.shipper;

import android.view.View;
import android.widget.Toast;

class LoginButtonListener implements View.OnClickListener
{
	final ActivityLogin login;
	
	LoginButtonListener(ActivityLogin login)
	{
		this.login=login;
	}

	@Override
	public void onClick(View v) {
		String emailValue = login.emailField.getText().toString();
		String passwordValue = login.passwordField.getText().toString();
		if (emailValue.trim().length()>0 && passwordValue.trim().length()>0)
		{
			// The values are passed on untrimmed; trimming only decides whether they count as
			// filled in.
			login.login(emailValue, passwordValue);
		}
		else
		{
			Toast.makeText(login.getApplicationContext(), login.getResources().getText(R.string.msgMissingCriedentials), Toast.LENGTH_LONG).show();
		}
	}
}
