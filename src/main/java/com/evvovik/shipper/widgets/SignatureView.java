package com.evvovik.shipper.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v7.SignatureUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * A signature pad: each touch draws a line along the finger until clear() wipes it.
 */
public class SignatureView extends View
{
	/**
	 * One path holds every stroke, until clear resets it.
	 */
	private Path path = new Path();
	private Paint paint = new Paint();
	
	public SignatureView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		
		paint.setAntiAlias(true);
		paint.setColor(Color.BLACK);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeJoin(Paint.Join.ROUND);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setStrokeWidth(5f);
	}
	
	@Override
	protected void onDraw(Canvas canvas)
	{
		canvas.drawPath(path, paint);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		switch(event.getAction())
		{
			case MotionEvent.ACTION_DOWN:
				// moveTo starts each new touch as a separate stroke instead of joining it to the
				// last one.
				path.moveTo(event.getX(), event.getY());
				break;
				
			case MotionEvent.ACTION_MOVE:
			// UP also adds its point, so the stroke ends where the finger lifted.
			case MotionEvent.ACTION_UP:
				path.lineTo(event.getX(), event.getY());
				break;
				
			default:
				// Other actions, such as cancel, are not consumed and do not redraw.
				return false;
		}
		
		invalidate();
		
		// Returning true for DOWN is what makes the view receive the following MOVE and UP events.
		return true;
	}
	
	public void clear()
	{
		path.reset();
		
		invalidate();
	}
	
	/**
	 * Writes the view's drawing cache, which the caller enables first, as a PNG in the signature
	 * folder and returns that file; a failed write is logged and the file may then be missing.
	 */
	public File saveToFile(Context context)
	{
		File file = new File(SignatureUtils.getSignatureDir(context), SignatureUtils.createSignatureName());
		
		// Null unless the drawing cache is enabled, and compress below would then throw.
		Bitmap bitmap = getDrawingCache();
		
		try
		{
			FileOutputStream out = new FileOutputStream(file);
			// PNG is lossless, so the quality value 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
		}
		catch(IOException e)
		{
			Log.d("SignatureView", "cant save signature to " + file);
		}
		
		return file;
	}
}
