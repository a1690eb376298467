/*
 * Holds the MapsActivity handed to the map fragment and declares no other members.
 */
package com.evvovik.shipper;

import android.support.v7.MapFragmentListener;

class MapsActivityListener implements MapFragmentListener
{

	MapsActivity activity;
	
	MapsActivityListener(MapsActivity activity)
	{
		this.activity = activity;
	}
	
}
