/*
 * Switches the container to the closed-shipments fragment and mirrors the active tab's styling:
 * left light with gray text, right dark with white text.
 */
package com.evvovik.shipper;

import android.view.View;

import com.evvovik.shipper.widgets.TypeFacedTextView;

class ClosedTabClickListener implements View.OnClickListener
{
	final ActivityDashboard dashboard;
	final TypeFacedTextView leftButton;
	final TypeFacedTextView rightButton;
	
	ClosedTabClickListener(ActivityDashboard dashboard, TypeFacedTextView leftButton, TypeFacedTextView rightButton)
	{
		this.dashboard=dashboard;
		this.leftButton=leftButton;
		this.rightButton=rightButton;
	}

	@Override
	public void onClick(View v) {
		// Acts only when the active tab is showing. Clearing activeTabShown makes the closed-list
		// callback update this fragment instead.
		if (dashboard.activeTabShown)
		{
			dashboard.fragmentManager.beginTransaction().replace(R.id.shipmentsContainer, dashboard.closedTab, "FragmentShipmentList").commitAllowingStateLoss();
			leftButton.setBackgroundResource(R.drawable.shipments_button_left_light);
			leftButton.setTextColor(dashboard.getResources().getColor(R.color.labelsGray));
			rightButton.setBackgroundResource(R.drawable.shipments_button_right_dark);
			rightButton.setTextColor(dashboard.getResources().getColor(R.color.white));
			dashboard.activeTabShown=false;
		}
		
	}
}
