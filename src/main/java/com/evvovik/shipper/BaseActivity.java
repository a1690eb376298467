/*
 * Shared base for the app's activities. onCreate builds one non-cancelable ProgressDialog and
 * caches the SessionManager singleton that later calls use. showLoading and showProgress open that
 * single dialog only when it is not already showing, and hideProgress closes it. onResume copies
 * the session token into the static ApiSession.token on every resume. handleResponse turns an
 * ApiResponse into a boolean for response handlers and shows toasts when it fails.
 */
package com.evvovik.shipper;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.FeedHelper;
import android.support.v7.SessionManager;
import android.support.v7.ApiSession;
import android.support.v7.ApiResponse;
import android.view.Menu;
import android.view.View;
import android.widget.Toast;

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener
{
	public String logTag;
	
	
	private SessionManager userSession;
	private ProgressDialog progressDialog;
		
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		progressDialog = new ProgressDialog(this);
		
		// Back presses cannot dismiss the dialog, so only hideProgress closes it.
		progressDialog.setCancelable(false);
		
		userSession = SessionManager.getInstance();
	}
	
	public SessionManager getUserSession()
	{
		return userSession;
	}
	
	public void showLoading()
	{
		// A call made while the dialog is showing is ignored, so the message stays the one first
		// set.
		if(!progressDialog.isShowing())
		{
			progressDialog.setMessage("Loading...");
			progressDialog.show();
		}
	}
	
	public void showProgress(String message)
	{
		if(!progressDialog.isShowing())
		{
			progressDialog.setMessage(message);
			progressDialog.show();
		}
	}
	
	protected void onResume()
	{
		// The token is refreshed on every resume, before super.onResume(), so requests made from
		// this activity use the session's current token.
		if(getUserSession() != null)
		{
			ApiSession.token = getUserSession().getUserToken(); 
		}
		
		
        super.onResume();
	}
	
	public void hideProgress()
	{
		// isDestroyed() exists only from API 17 (JELLY_BEAN_MR1), so older versions check
		// isFinishing() alone; either way no dismiss is tried while the activity is going away.
		if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 )
		{
			if( !isDestroyed() && !isFinishing() )
		    {
				if(progressDialog.isShowing())
	            {
					progressDialog.dismiss();
	            }	
		    }
			
		}
		else
		{   
		    if( !isFinishing() ) 
			{
				if(progressDialog.isShowing())
	            {
					progressDialog.dismiss();
	            }	
			}
		}
	}
	
	/**
	 * Returns true only when there is no interrupt and status is non-zero. Otherwise it shows
	 * the server message, or the given default when that is empty, and logs out on "User
	 * authorization failed" with quotes stripped.
	 */
	public boolean handleResponse(Context context, ApiResponse apiResponse, String defaultMessage)
    {
		// Stays false on an interrupt and on status 0; only a non-zero status sets it.
		boolean success = false;
		
		if(apiResponse.getInterrupt() != null)
		{
			FeedHelper.getInstance().openRating(context, apiResponse.getInterrupt().getPayload());
		}
		else
		{
			if(apiResponse.getStatus() == 0)
			{
				if(!apiResponse.getMessage().equals(""))
				{
					if(apiResponse.getMessage().replace("\"", "").equals("User authorization failed"))
					{
						Toast.makeText(context, apiResponse.getMessage() + ", logging out...", Toast.LENGTH_LONG).show();
						
						FeedHelper.getInstance().logout(context);
					}
					else
					{
						Toast.makeText(context, apiResponse.getMessage(), Toast.LENGTH_SHORT).show();
					}
				}
				//toast default message
				else
				{
					// With an empty default, a failure that carries no server message shows no
					// toast at all.
					if(!defaultMessage.equals(""))
					{
						Toast.makeText(context, defaultMessage, Toast.LENGTH_SHORT).show();
					}
				}
			}
			else
			{
				success = true;
			}
		}
		
		return success;
    }
	
	@Override
	public boolean onMenuOpened(int featureId, Menu menu) 
	{
		super.onMenuOpened(featureId, menu);
		
		// Returning false keeps the options menu from opening, while super still runs.
		return false;
	}
}
