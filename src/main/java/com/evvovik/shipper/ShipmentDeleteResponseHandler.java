package com.evvovik.shipper;

import android.support.v7.gd;
import android.support.v7.po;
import android.support.v7.rq;
import android.util.Log;
import android.widget.Toast;

class ShipmentDeleteResponseHandler implements gd<rq>
{
	MapsActivity activity;
	
	ShipmentDeleteResponseHandler(MapsActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void a(rq crudResponse) 
	{
		if(crudResponse.e() != null)
		{
			po.a().a(activity, crudResponse.e().a());
		}
		else
		{				
			// Status 0 means the delete was refused; the server text is toasted, and on an
			// authorization failure a logout toast comes first, so two toasts appear.
			if(crudResponse.a() == 0)
			{
				
				if(!crudResponse.b().equals(""))
				{
			    	if(crudResponse.b().replace("\"", "").equals("User authorization failed"))
			    	{
			    		Toast.makeText(activity, crudResponse.b() + ", logging out...", Toast.LENGTH_SHORT).show();
			    		po.a().a(activity);
			    	}
			    				    	
			    	Toast.makeText(activity, crudResponse.b(), Toast.LENGTH_SHORT).show();
				}
				
				Log.d("MapsActivity", "cant delete shipment at the moment");
			    	
			}
			else 
			{
				// Forces the dashboard to reload so the deleted shipment disappears.
				ActivityDashboard.initialLoad = true;
		        EvvovikShipperApplication.openActivity(ActivityDashboard.class);
			}
		}
	}
}
