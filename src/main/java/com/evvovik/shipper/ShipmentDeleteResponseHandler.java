/*
 * Handles the server reply to a shipment delete with inline interrupt and status checks like those
 * in BaseActivity.handleResponse, since MapsActivity does not extend BaseActivity. A non-zero
 * status sets ActivityDashboard.initialLoad and opens the dashboard. Status 0 shows any server
 * message, logs out on an authorization failure, and logs.
 */
package com.evvovik.shipper;

import com.android.volley.Response;
import android.support.v7.FeedHelper;
import android.support.v7.ApiResponse;
import android.util.Log;
import android.widget.Toast;

class ShipmentDeleteResponseHandler implements Response.Listener<ApiResponse>
{
	MapsActivity activity;
	
	ShipmentDeleteResponseHandler(MapsActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onResponse(ApiResponse response) 
	{
		if(response.getInterrupt() != null)
		{
			FeedHelper.getInstance().openRating(activity, response.getInterrupt().getPayload());
		}
		else
		{				
			if(response.getStatus() == 0)
			{
				
				if(!response.getMessage().equals(""))
				{
			    	if(response.getMessage().replace("\"", "").equals("User authorization failed"))
			    	{
			    		Toast.makeText(activity, response.getMessage() + ", logging out...", Toast.LENGTH_SHORT).show();
			    		FeedHelper.getInstance().logout(activity);
			    	}
			    				    	
			    	Toast.makeText(activity, response.getMessage(), Toast.LENGTH_SHORT).show();
				}
				
				Log.d("MapsActivity", "cant delete shipment at the moment");
			    	
			}
			else 
			{
				// Set before openActivity, so the flag is already true when the dashboard is
				// opened.
				ActivityDashboard.initialLoad = true;
		        EvvovikShipperApplication.openActivity(ActivityDashboard.class);
			}
		}
	}
}
