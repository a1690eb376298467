package com.evvovik.shipper;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.po;
import android.support.v7.pu;
import android.support.v7.rl;
import android.support.v7.rq;
import android.view.Menu;
import android.view.View;
import android.widget.Toast;

/**
 * Base screen owning a non-cancelable progress dialog, the cached user session and shared response
 * checks.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener
{
	public String logTag;
	
	
	private pu userSession;
	private ProgressDialog progressDialog;
		
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		progressDialog = new ProgressDialog(this);
		
		progressDialog.setCancelable(false);
		
		userSession = pu.a();
	}
	
	public pu getUserSession()
	{
		return userSession;
	}
	
	public void showLoading()
	{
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
		if(getUserSession() != null)
		{
			rl.c = getUserSession().c(); 
		}
		
		
        super.onResume();
	}
	
	public void hideProgress()
	{
		// isDestroyed exists only from API 17, so older devices check isFinishing alone;
		// dismissing on a dead window would throw.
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
	 * Returns true only when there is no error object and status is non-zero. Otherwise it shows
	 * the server message, or the given default when that is empty, and logs out on "User
	 * authorization failed" with quotes stripped.
	 */
	public boolean handleResponse(Context context, rq apiResponse, String message)
    {
		boolean responseStatus = false;
		
		if(apiResponse.e() != null)
		{
			po.a().a(context, apiResponse.e().a());
		}
		else
		{
			if(apiResponse.a() == 0)
			{
				if(!apiResponse.b().equals(""))
				{
					if(apiResponse.b().replace("\"", "").equals("User authorization failed"))
					{
						Toast.makeText(context, apiResponse.b() + ", logging out...", Toast.LENGTH_LONG).show();
						
						po.a().a(context);
					}
					else
					{
						Toast.makeText(context, apiResponse.b(), Toast.LENGTH_SHORT).show();
					}
				}
				//toast default message
				else
				{
					if(!message.equals(""))
					{
						Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
					}
				}
			}
			else
			{
				responseStatus = true;
			}
		}
		
		return responseStatus;
    }
	
	@Override
	public boolean onMenuOpened(int featureId, Menu menu) 
	{
		super.onMenuOpened(featureId, menu);
		
		return false;
	}
}
