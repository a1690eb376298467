package com.evvovik.shipper.ui.activities.payment;

import android.os.Bundle;
import android.support.v7.Shipment;
import android.view.View;

import com.evvovik.shipper.ActivityDashboard;
import com.evvovik.shipper.BaseActivity;
import com.evvovik.shipper.EvvovikShipperApplication;
import com.evvovik.shipper.R;
import com.evvovik.shipper.widgets.TypeFacedTextView;

/**
 * Confirms a reservation: shows the reserved shipment passed as "extraShipment", and its close
 * button returns to the dashboard.
 */
public class ActivityOrderApproved extends BaseActivity
{
	private Shipment shipment;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_order_approved);
		
		logTag = "ActivityOrderApproved";
		
		// The extra must be present: the id and route below read it without a null check.
		shipment = (Shipment) getIntent().getSerializableExtra("extraShipment");
		
		EvvovikShipperApplication.activityStack.push(this);
		
		// The new shipment must show in the dashboard's lists however this screen is left.
		ActivityDashboard.initialLoad = true;
		
		findViewById(R.id.btnClose).setOnClickListener(this);
		
		TypeFacedTextView txtShipmentId = (TypeFacedTextView) findViewById(R.id.txtShipmentId);
		txtShipmentId.setText(shipment.getId());
		
		// Shares the payment screen's filling code, so this layout needs the txtOrigin,
		// txtDestination and txtPrice ids.
		ActivityPayment.showRouteAndPrice(this, shipment);
	}
	
	@Override
	public void onClick(View v)
	{
		if(v.getId() == R.id.btnClose)
		{
			// Only unwinds. When no running dashboard is on the stack, nothing happens and this
			// screen stays.
			EvvovikShipperApplication.returnToActivity(ActivityDashboard.class);
		}
	}
}
