/*
 * Submits the registration only when validateFields passes; otherwise a long toast says the form
 * contains errors.
 */
package com.evvovik.shipper;

import android.view.View;
import android.widget.Toast;

class RegisterSubmitClickListener implements View.OnClickListener {
	
	final ActivityRegister register;

	RegisterSubmitClickListener(ActivityRegister register) {
		this.register=register;
	}

	@Override
	public void onClick(View v) {
		if (register.validateFields()) {
			register.submitRegistration();
		} else {
			Toast.makeText(register, register.getResources().getText(R.string.msgFormContainsError), Toast.LENGTH_LONG).show();
		}
	}
}
