/*
 * Tapping clears everything drawn in the SignatureView that was passed in at construction.
 */
package com.evvovik.shipper;

import android.view.View;

import com.evvovik.shipper.widgets.SignatureView;

class SignatureClearClickListener implements View.OnClickListener {

		final ActivityPrototyping prototyping;
		final SignatureView signatureView;
		
		SignatureClearClickListener(ActivityPrototyping prototyping,SignatureView signatureView)
		{
			this.prototyping=prototyping;
			this.signatureView=signatureView;
		}
		
		@Override
		public void onClick(View v) {
			signatureView.clear();
		}
	}
