package com.evvovik.shipper.widgets;

import android.content.Context;
import android.support.v7.TypefaceCache;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The app's EditText, drawn in the app's font from assets. Validator marks it while it shows a
 * validation message in place of its text.
 */
public class TypeFaceEditText extends EditText
{
	/**
	 * False until Validator sets it; this widget never changes it itself.
	 */
	private boolean showingError;
	
	public TypeFaceEditText(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		
		// The font file must exist at this path under assets.
		setTypeface(TypefaceCache.getTypeface("fonts/DejaVuSans.ttf", context));
	}
	
	public boolean isShowingError()
	{
		return showingError;
	}
	
	public void setShowingError(boolean showingError)
	{
		this.showingError = showingError;
	}
}
