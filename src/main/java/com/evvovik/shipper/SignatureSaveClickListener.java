/*
 * Saves the current signature drawing to a file and shows that file in the given ImageView through
 * Picasso. The image is scaled to the signature view's width and height and appears without a
 * fade-in.
 */
package com.evvovik.shipper;

import android.view.View;
import android.widget.ImageView;

import com.evvovik.shipper.widgets.SignatureView;
import com.squareup.picasso.Picasso;

import java.io.File;

class SignatureSaveClickListener implements View.OnClickListener {

		final ActivityPrototyping prototyping;
		final SignatureView signatureView;
		final ImageView signatureImage;
		
		SignatureSaveClickListener(ActivityPrototyping prototyping,SignatureView signatureView,ImageView signatureImage)
		{
			this.prototyping=prototyping;
			this.signatureView=signatureView;
			this.signatureImage=signatureImage;
		}
		
		@Override
		public void onClick(View v) {
			signatureView.setDrawingCacheEnabled(true);
			File f = signatureView.saveToFile(prototyping.getApplicationContext());
			Picasso.with(prototyping.getApplicationContext()).load(f).noFade().resize(signatureView.getWidth(), signatureView.getHeight()).into(signatureImage);
		}
	}
