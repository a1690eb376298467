package com.evvovik.shipper.widgets;

import android.content.Context;
import android.support.v7.TypefaceCache;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * The app's Button, drawn in the app's font from assets.
 */
public class TypeFacedButton extends Button
{
	public TypeFacedButton(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		
		// Same font file as the other typefaced widgets.
		setTypeface(TypefaceCache.getTypeface("fonts/DejaVuSans.ttf", context));
	}
}
