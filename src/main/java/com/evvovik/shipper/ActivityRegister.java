/*
 * Collects a new shipper's details, checks them and sends them to the backend. onCreate binds six
 * inputs with their labels and gives the submit button a RegisterSubmitClickListener holding this
 * screen. validateFields, submitRegistration and openMessage are package-private so that listener
 * and the register callbacks can drive the screen. submitRegistration shows a progress dialog and
 * leaves the result to RegisterResponseCallback and RegisterErrorCallback.
 */
package com.evvovik.shipper;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.BackendApi;
import android.support.v7.Validator;
import android.view.View;

import com.evvovik.shipper.widgets.TypeFaceEditText;
import com.evvovik.shipper.widgets.TypeFacedButton;
import com.evvovik.shipper.widgets.TypeFacedTextView;

import java.util.HashMap;

/**
 * Shipper sign-up form; every field is required, the email must be valid and the phone takes 10
 * digits.
 */
public class ActivityRegister extends BaseActivity
{
	/**
	 * Bound once in onCreate; validateFields and submitRegistration read these fields, so neither
	 * may run before onCreate.
	 */
	private TypeFaceEditText firstNameInput;
	private TypeFaceEditText lastNameInput;
	private TypeFaceEditText companyNameInput;
	private TypeFaceEditText emailInput;
	private TypeFaceEditText phoneInput;
	private TypeFaceEditText passwordInput;
	
	// Labels turn red while their field shows a validation message.
	private TypeFacedTextView firstNameLabel;
	/**
	 * Each label goes to Validator together with its input, so a failing field can mark its own
	 * label.
	 */
	private TypeFacedTextView lastNameLabel;
	private TypeFacedTextView companyNameLabel;
	private TypeFacedTextView emailLabel;
	private TypeFacedTextView phoneLabel;
	private TypeFacedTextView passwordLabel;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_register);
		
		logTag = "ActivityRegister";
		
		EvvovikShipperApplication.activityStack.push(this);
		
		firstNameInput = (TypeFaceEditText) findViewById(R.id.txtFirstName);
		lastNameInput = (TypeFaceEditText) findViewById(R.id.txtLastName);
		companyNameInput = (TypeFaceEditText) findViewById(R.id.txtCompanyName);
		emailInput = (TypeFaceEditText) findViewById(R.id.txtEmail);
		phoneInput = (TypeFaceEditText) findViewById(R.id.txtPhone);
		passwordInput = (TypeFaceEditText) findViewById(R.id.txtPassword);
		
		firstNameLabel = (TypeFacedTextView) findViewById(R.id.lblFirstName);
		lastNameLabel = (TypeFacedTextView) findViewById(R.id.lblLastName);
		companyNameLabel = (TypeFacedTextView) findViewById(R.id.lblCompanyName);
		emailLabel = (TypeFacedTextView) findViewById(R.id.lblEmail);
		phoneLabel = (TypeFacedTextView) findViewById(R.id.lblPhone);
		passwordLabel = (TypeFacedTextView) findViewById(R.id.lblPassword);
		
		((TypeFacedButton) findViewById(R.id.btnSubmit)).setOnClickListener(new RegisterSubmitClickListener(this));
	}
	
	/**
	 * Clicks go to the listener set in onCreate.
	 */
	@Override
	public void onClick(View v)
	{
	}
	
	/**
	 * Checks every field, not just up to the first failure, so each wrong field shows its message.
	 */
	boolean validateFields()
	{
		boolean valid = Validator.validateRequired(firstNameInput, firstNameLabel, true);
		// The call comes before "&& valid" so it always runs; written as "valid && ...", an empty
		// first name would skip every later check. For example, an empty first name and a bad
		// email make both fields show their messages, and the method returns false.
		valid = Validator.validateRequired(lastNameInput, lastNameLabel, true) && valid;
		valid = Validator.validateRequired(companyNameInput, companyNameLabel, true) && valid;
		valid = Validator.validateEmail(emailInput, emailLabel, true, true) && valid;
		valid = Validator.validatePhone(phoneInput, phoneLabel, true, 10) && valid;
		valid = Validator.validateRequired(passwordInput, passwordLabel, true) && valid;
		
		return valid;
	}
	
	void submitRegistration()
	{
		HashMap<String, String> params = new HashMap<String, String>();
		// Text values are trimmed, so spaces typed at either end are not sent.
		params.put("firstname", firstNameInput.getText().toString().trim());
		params.put("lastname", lastNameInput.getText().toString().trim());
		params.put("company_name", companyNameInput.getText().toString().trim());
		params.put("email", emailInput.getText().toString().trim());
		params.put("phone", phoneInput.getText().toString().trim());
		// The password is sent untrimmed, so spaces at its ends count as part of it.
		params.put("password", passwordInput.getText().toString());
		
		// Shown before the request goes out so it covers the whole wait.
		showProgress("Signing up...");
		
		// The same params map goes to the response callback, so that callback sees exactly the
		// values that were sent.
		BackendApi.getInstance(this).registerShipper(params, new RegisterResponseCallback(this, params), new RegisterErrorCallback(this));
	}
	
	void openMessage()
	{
		// Starts ActivityMessage on top without finishing this screen, so this screen stays below
		// it.
		startActivity(new Intent(this, ActivityMessage.class));
	}
}
