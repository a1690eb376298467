package com.evvovik.shipper;

import android.support.v7.Shipment;

import java.util.Comparator;

/**
 * Orders shipments newest first by the value returned from getDate().
 */
class ShipmentDateComparator implements Comparator
{
	final ActivityDashboard dashboard;
	
	ShipmentDateComparator(ActivityDashboard dashboard)
	{
		this.dashboard=dashboard;
   }

	@Override
	public int compare(Object o1, Object o2) {
		return compareNewestFirst((Shipment)o1,(Shipment)o2);
	}

	public int compareNewestFirst(Shipment left, Shipment right) {
		// Arguments are swapped to reverse the natural order; a null getDate() on the right throws.
		return right.getDate().compareTo(left.getDate());
	}
}
