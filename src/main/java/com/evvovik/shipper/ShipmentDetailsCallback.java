package com.evvovik.shipper;

import android.support.v7.gd;
import android.support.v7.rq;
import android.support.v7.sa;
import android.util.Log;

/**
 * Opens the map for one shipment once its details load successfully.
 */
class ShipmentDetailsCallback implements gd<rq>
{
	final ActivityDashboard dashboard;
	ShipmentDetailsCallback(ActivityDashboard dashboard)
	{
		this.dashboard=dashboard;
	}
	
	@Override
	public void a(rq response) 
	{
		
		// A blank message is not used here, so a failed response shows this text.
		if (dashboard.handleResponse(dashboard, response, "Cant load shipment."))
		{		
			Log.d(dashboard.logTag,"open details");
			Log.d(dashboard.logTag,String.valueOf(response.d()));
			// The payload is cast without a type check, so a response of another type throws here.
			sa shipment=(sa) response.c();
			dashboard.hideProgress();
			dashboard.openMapForShipment(shipment);
		}
	
		
	}
}
