package com.evvovik.shipper;

import android.util.Log;
import android.view.View;

class DashboardPanelListener implements com.sothree.slidinguppanel.e
{
	
	ActivityDashboard dashboard;

	/**
	 * Keeps a slide gesture from loading shipments more than once; cleared only on collapse.
	 */
	boolean shipmentsInLoadState;
	
	DashboardPanelListener(ActivityDashboard dashboard)
	{
		this.dashboard = dashboard;
		this.shipmentsInLoadState = false;
	}
	
	// panel slide
	@Override
	public void a(View panel, float slideOffset) 
	{
		// Slide events arrive many times per drag, so only the first after a collapse triggers a
		// load.
		if(!shipmentsInLoadState)
		{
			Log.d(dashboard.logTag, "onPanelSlide");
    		Log.d(dashboard.logTag, "shipmentsInLoadState = " + shipmentsInLoadState);
			
			dashboard.loadShipments();
    		
    		shipmentsInLoadState = true;
		}
	}
	
	// panel collapsed
	@Override
	public void a(View panel) {
		
		Log.d(dashboard.logTag, "onPanelCollapsed");
		
		shipmentsInLoadState = false;
		
		Log.d(dashboard.logTag, "shipmentsInLoadState = " + shipmentsInLoadState);
			
	}
	
	// panel expanded
	@Override
	public void b(View panel) {
		Log.d(dashboard.logTag, "onPanelExpanded");
		
		// Expanding counts as loaded too, so sliding down from expanded does not reload.
		shipmentsInLoadState = true;
		
		Log.d(dashboard.logTag, "shipmentsInLoadState = " + shipmentsInLoadState);	
	}
	
	// panel anchored
	@Override
	public void c(View panel) {
		Log.d(dashboard.logTag, "onPanelAnchored");
	}
	
	// panel hidden
	@Override
	public void d(View panel) {
		Log.d(dashboard.logTag, "onPanelHidden");
	}
	
}
