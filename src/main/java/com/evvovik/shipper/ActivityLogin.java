package com.evvovik.shipper;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.ApiResponse;
import android.support.v7.ApiSession;
import android.support.v7.BackendApi;
import android.support.v7.User;
import android.view.View;

import com.evvovik.shipper.widgets.TypeFaceEditText;
import com.evvovik.shipper.widgets.TypeFacedButton;
import com.evvovik.shipper.widgets.TypeFacedTextView;

import java.util.HashMap;

/**
 * Login form on its own screen, with a link to registration.
 */
public class ActivityLogin extends BaseActivity
{
	TypeFaceEditText emailField;
	TypeFaceEditText passwordField;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_login);
		
		logTag = "ActivityLogin";
		
		EvvovikShipperApplication.activityStack.push(this);
		
		emailField = (TypeFaceEditText) findViewById(R.id.txtEmail);
		passwordField = (TypeFaceEditText) findViewById(R.id.txtPassword);
		
		((TypeFacedButton) findViewById(R.id.btnLogin)).setOnClickListener(new LoginButtonListener(this));
		((TypeFacedTextView) findViewById(R.id.txtSignUp)).setOnClickListener(new LoginLinkClickListener(this));
	}
	
	/**
	 * Clicks go to the listeners set in onCreate.
	 */
	@Override
	public void onClick(View v)
	{
	}
	
	/**
	 * Sends whatever values it is given, empty strings included, as the email and password params.
	 */
	void login(String email, String password)
	{
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("email", email);
		params.put("password", password);
		
		BackendApi.getInstance(this).login(params, new LoginResponseCallback(this), new LoginErrorCallback(this));
	}
	
	void openRegister()
	{
		startActivity(new Intent(this, ActivityRegister.class));
	}
	
	void openDashboard(ApiResponse response)
	{
		// Stores what the splash form's sign-in stores: the flag, the token the reply left in
		// ApiSession.token and the reply's user. Screens copy the stored token on resume.
		if(response.getData() instanceof User)
		{
			getUserSession().setLoggedIn(true);
			getUserSession().setUserToken(ApiSession.token);
			getUserSession().setUser((User) response.getData());
		}
		
		startActivity(new Intent(this, ActivityDashboard.class));
		
		// Finishing removes the login screen, so Back from the dashboard does not return to it.
		finish();
	}
}
