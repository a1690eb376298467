/*
 * Dispatches dashboard refresh messages: 0 and 1 start the closed-shipments load, 4 reloads
 * dashboard data, and other codes do nothing.
 */
package com.evvovik.shipper;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

class DashboardHandlerCallback implements Handler.Callback
{
	final ActivityDashboard dashboard;
	
	DashboardHandlerCallback(ActivityDashboard dashboard)
	{
		this.dashboard=dashboard;
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what)
		{
		  case 0:
		  case 1:
			dashboard.loadClosedShipments();
			break;
		case 4:
			Log.d(dashboard.logTag,"load notifications called");
			dashboard.loadDashboardData();
			break;
		default:
			break;
		}
		// Returning false lets the Handler's own handleMessage run as well.
		return false;
	}

}
