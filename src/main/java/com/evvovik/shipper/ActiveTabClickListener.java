/*
 * Switches the shipment container to the active-shipments fragment and restyles the two tab
 * buttons: left dark with white text, right light with gray text.
 */
package com.evvovik.shipper;

import android.view.View;

import com.evvovik.shipper.widgets.TypeFacedTextView;

class ActiveTabClickListener implements View.OnClickListener
{
	final ActivityDashboard dashboard;
	final TypeFacedTextView leftButton;
	final TypeFacedTextView rightButton;
	
	ActiveTabClickListener(ActivityDashboard dashboard, TypeFacedTextView leftButton, TypeFacedTextView rightButton)
	{
		this.dashboard=dashboard;
		this.leftButton=leftButton;
		this.rightButton=rightButton;
	}

	@Override
	public void onClick(View v) {
		// The activeTabShown guard makes repeated taps do nothing. The flag also tells the list
		// callbacks which tab's fragment to update.
		if (!dashboard.activeTabShown)
		{
			dashboard.fragmentManager.beginTransaction().replace(R.id.shipmentsContainer, dashboard.activeTab, "FragmentShipmentList").commitAllowingStateLoss();
			leftButton.setBackgroundResource(R.drawable.shipments_button_left_dark);
			leftButton.setTextColor(dashboard.getResources().getColor(R.color.white));
			rightButton.setBackgroundResource(R.drawable.shipments_button_right_light);
			rightButton.setTextColor(dashboard.getResources().getColor(R.color.labelsGray));
			dashboard.activeTabShown=true;
		}
		
	}
}
