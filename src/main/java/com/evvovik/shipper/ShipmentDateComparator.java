package com.evvovik.shipper;

import android.support.v7.sa;

import java.util.Comparator;

/**
 * Orders shipments newest first by the value returned from B().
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
		return compareNewestFirst((sa)o1,(sa)o2);
	}

	public int compareNewestFirst(sa left, sa right) {
		// Arguments are swapped to reverse the natural order; a null B() on the right throws.
		return right.B().compareTo(left.B());
	}
}
