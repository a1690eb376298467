/*
 * Reacts to the dashboard's sliding panel. The first slide after a collapse calls loadShipments
 * once, and the shipmentsInLoadState flag blocks further calls until the panel collapses again.
 */
package com.evvovik.shipper;

import android.util.Log;
import android.view.View;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

class DashboardPanelListener implements SlidingUpPanelLayout.PanelSlideListener
{
	
	ActivityDashboard dashboard;

	/**
	 * Becomes true once loading is triggered or the panel expands; only onPanelCollapsed resets
	 * it.
	 */
	boolean shipmentsInLoadState;
	
	DashboardPanelListener(ActivityDashboard dashboard)
	{
		this.dashboard = dashboard;
		this.shipmentsInLoadState = false;
	}
	
	// panel slide
	@Override
	public void onPanelSlide(View panel, float slideOffset) 
	{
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
	public void onPanelCollapsed(View panel) {
		
		Log.d(dashboard.logTag, "onPanelCollapsed");
		
		shipmentsInLoadState = false;
		
		Log.d(dashboard.logTag, "shipmentsInLoadState = " + shipmentsInLoadState);
			
	}
	
	// panel expanded
	@Override
	public void onPanelExpanded(View panel) {
		Log.d(dashboard.logTag, "onPanelExpanded");
		
		// Expanding also sets the flag, so sliding down from the expanded state does not reload
		// until the panel has collapsed.
		shipmentsInLoadState = true;
		
		Log.d(dashboard.logTag, "shipmentsInLoadState = " + shipmentsInLoadState);	
	}
	
	// panel anchored
	@Override
	public void onPanelAnchored(View panel) {
		Log.d(dashboard.logTag, "onPanelAnchored");
	}
	
	// panel hidden
	@Override
	public void onPanelHidden(View panel) {
		Log.d(dashboard.logTag, "onPanelHidden");
	}
	
}
