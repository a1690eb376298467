package com.evvovik.shipper;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.support.v7.SignatureUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;

/**
 * The signature pad: a stroke drawn with touches is saved as a PNG and shown in the preview;
 * Clear empties the pad.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignatureTest extends AppTest
{
	@Test
	public void drawSaveAndClear() throws IOException
	{
		ActivityPrototyping pad = Robolectric.buildActivity(ActivityPrototyping.class).setup().get();
		View signature = pad.findViewById(R.id.signatureView);
		ImageView preview = (ImageView) pad.findViewById(R.id.imgSignature);
		// This is a horizontal stroke at y = 50 from x = 20 to 180, so pixel(100, 50) lies on it.
		// Native graphics mode makes the drawn pixels and the PNG real.
		touch(signature, MotionEvent.ACTION_DOWN, 20, 50);
		touch(signature, MotionEvent.ACTION_MOVE, 100, 50);
		touch(signature, MotionEvent.ACTION_UP, 180, 50);
		
		pad.findViewById(R.id.btnSave).performClick();
		waitFor(() -> shown(preview));
		Bitmap shown = ((BitmapDrawable) preview.getDrawable()).getBitmap();
		assertEquals(signature.getWidth(), shown.getWidth());
		assertEquals(signature.getHeight(), shown.getHeight());
		File[] saved = SignatureUtils.getSignatureDir(pad).listFiles();
		// One save leaves one file. newest relies on this to find the second file after Clear.
		assertEquals(1, saved.length);
		assertEquals(Color.BLACK, pixel(saved[0]));
		
		pad.findViewById(R.id.btnClear).performClick();
		pad.findViewById(R.id.btnSave).performClick();
		File cleared = newest(SignatureUtils.getSignatureDir(pad), saved[0]);
		// After Clear the same point is white, so the saved pad has no stroke left.
		assertEquals(Color.WHITE, pixel(cleared));
	}
	
	/**
	 * Picasso's dispatcher batches results for 200 ms on its own thread, which waits on
	 * Robolectric's clock: the clock is moved on while waiting.
	 */
	private static boolean shown(ImageView preview)
	{
		// At 50 ms per poll, the 200 ms batch passes after about four polls.
		ShadowSystemClock.advanceBy(Duration.ofMillis(50));
		return preview.getDrawable() instanceof BitmapDrawable;
	}
	
	/**
	 * The saved PNG's pixel in the middle of the stroke (decodeFile's close fails in Robolectric).
	 */
	private static int pixel(File file) throws IOException
	{
		byte[] png = Files.readAllBytes(file.toPath());
		return BitmapFactory.decodeByteArray(png, 0, png.length).getPixel(100, 50);
	}
	
	private static void touch(View view, int action, float x, float y)
	{
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}
	
	private static File newest(File dir, File old)
	{
		File[] files = dir.listFiles();
		assertEquals(2, files.length);
		// listFiles gives no order, so the file that is not the old one is taken.
		return files[0].equals(old) ? files[1] : files[0];
	}
}
