package com.evvovik.shipper;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.evvovik.shipper.widgets.SignatureView;
import com.evvovik.shipper.widgets.TypeFacedButton;

/**
 * Signature pad: draw on the pad, save it to a PNG shown in the preview below, or clear it.
 */
public class ActivityPrototyping extends BaseActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_prototyping);
		
		logTag = "ActivityPrototyping";
		
		// Pushed like every screen, so the application's stack can unwind through it.
		EvvovikShipperApplication.activityStack.push(this);
		
		// Both listeners work on this same pad. The save listener also fills the preview image.
		SignatureView signatureView = (SignatureView) findViewById(R.id.signatureView);
		ImageView signatureImage = (ImageView) findViewById(R.id.imgSignature);
		
		((TypeFacedButton) findViewById(R.id.btnClear)).setOnClickListener(new SignatureClearClickListener(this, signatureView));
		((TypeFacedButton) findViewById(R.id.btnSave)).setOnClickListener(new SignatureSaveClickListener(this, signatureView, signatureImage));
	}
	
	/**
	 * Clicks go to the listeners set in onCreate.
	 */
	@Override
	public void onClick(View v)
	{
	}
}
