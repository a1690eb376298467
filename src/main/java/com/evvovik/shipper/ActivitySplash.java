package com.evvovik.shipper;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.ApiSession;
import android.support.v7.BackendApi;
import android.support.v7.DialogUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.evvovik.shipper.widgets.TypeFaceEditText;
import com.evvovik.shipper.widgets.TypeFacedButton;
import com.evvovik.shipper.widgets.TypeFacedTextView;

import java.util.HashMap;
import java.util.Timer;

/**
 * Launcher screen: a stored logged-in session reloads its user and opens the dashboard; otherwise
 * the login form appears once the splash delay has passed.
 */
public class ActivitySplash extends BaseActivity
{
	/**
	 * Null until addLoginView runs; bindLoginViews reads it, so it must run after addLoginView.
	 */
	View loginLayout;
	
	/**
	 * The email typed when the forgot-password link was tapped; the reset link goes there.
	 */
	String typedEmail;
	
	/**
	 * The forgot-password dialog posts to this handler, and the reset request's outcome comes back
	 * to it.
	 */
	Handler resetHandler;
	
	Timer splashTimer;
	
	private TypeFaceEditText emailField;
	private TypeFaceEditText passwordField;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_splash);
		
		logTag = "ActivitySplash";
		
		EvvovikShipperApplication.activityStack.push(this);
		
		// Created before either branch below, so it exists before the forgot-password link can be
		// shown.
		resetHandler = new Handler(new SplashMessageHandler(this));
		
		if(getUserSession().isLoggedIn())
		{
			// The request can go out before onResume copies the stored token, so it is copied here.
			ApiSession.token = getUserSession().getUserToken();
			
			showLoading();
			
			// Status 0 from this call reschedules the login form; any other status opens the
			// dashboard.
			BackendApi.getInstance(this).getUser(new SplashUserLoadResponseHandler(this), new SplashUserLoadErrorHandler(this));
		}
		else
		{
			scheduleLoginForm();
		}
	}
	
	/**
	 * Shows the login form after two seconds; the timer task cancels the timer once it has run.
	 */
	void scheduleLoginForm()
	{
		// Each call makes a new timer, so a failed user load, which calls this again, starts a
		// fresh one.
		splashTimer = new Timer();
		splashTimer.schedule(new SplashLoadTimerTask(this), 2000);
	}
	
	void addLoginView()
	{
		FrameLayout loginContainer = (FrameLayout) findViewById(R.id.loginContainer);
		
		// Inflated against the container so its layout params apply, but not attached, because
		// addView below attaches it exactly once.
		loginLayout = LayoutInflater.from(this).inflate(R.layout.layout_login, loginContainer, false);
		
		loginContainer.addView(loginLayout);
	}
	
	void bindLoginViews()
	{
		// Both fields stay null until this runs; login and the forgot-password link read them.
		emailField = (TypeFaceEditText) loginLayout.findViewById(R.id.txtEmail);
		passwordField = (TypeFaceEditText) loginLayout.findViewById(R.id.txtPassword);
		
		((TypeFacedButton) loginLayout.findViewById(R.id.btnLogin)).setOnClickListener(this);
		((TypeFacedTextView) loginLayout.findViewById(R.id.txtForgotPassword)).setOnClickListener(this);
		((TypeFacedTextView) loginLayout.findViewById(R.id.txtSignUp)).setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.btnLogin:
				login();
				break;
				
			case R.id.txtForgotPassword:
				// Yes in the dialog posts message 0, which sends the reset email to typedEmail.
				typedEmail = emailField.getText().toString();
				DialogUtils.showForgotPasswordDialog(this, resetHandler);
				break;
				
			case R.id.txtSignUp:
				// The splash screen is not finished, so it stays below the sign-up form.
				startActivity(new Intent(this, ActivityRegister.class));
				break;
				
			default:
				break;
		}
	}
	
	private void login()
	{
		HashMap<String, String> params = new HashMap<String, String>();
		// The email and password go as typed, with no trimming and no check here.
		params.put("email", emailField.getText().toString());
		params.put("password", passwordField.getText().toString());
		
		showProgress("Signing in...");
		
		BackendApi.getInstance(this).login(params, new SplashLoginResponseHandler(this), new SplashLoginErrorHandler(this));
	}
	
	/**
	 * The outcome comes back to resetHandler as message 1 (sent) or 2 (failed).
	 */
	void sendPasswordResetEmail(String email)
	{
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("email", email);
		
		showProgress("Sending password reset email...");
		
		BackendApi.getInstance(this).forgotPassword(params, new SplashForgotPasswordResponseHandler(this), new SplashForgotPasswordErrorHandler(this));
	}
	
	/**
	 * Finishes this screen, so back from the dashboard leaves the app instead of returning here.
	 */
	void openDashboard()
	{
		startActivity(new Intent(this, ActivityDashboard.class));
		
		finish();
	}
}
