package com.evvovik.shipper.widgets;

import android.content.Context;
import android.support.v7.TypefaceCache;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The app's TextView, drawn in the app's font from assets.
 */
public class TypeFacedTextView extends TextView
{
	public TypeFacedTextView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		
		// Same font file as the other typefaced widgets.
		setTypeface(TypefaceCache.getTypeface("fonts/DejaVuSans.ttf", context));
	}
}
