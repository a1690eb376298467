package com.evvovik.shipper;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import server.StubServers;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start (README): Robolectric hosts the app and opens the launcher screen as a user opens the
 * app, lets the splash time pass, saves a screenshot of the screen it reaches to target/start.png
 * and prints the texts on it. It clicks nothing. The app talks to the stand-ins of its two servers
 * (stubs/server), started before and stopped after. Run alone: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start
{
	@Before
	public void startServers() throws Exception
	{
		StubServers.start();
	}
	
	@After
	public void stopServers()
	{
		StubServers.stop();
	}
	
	@Test
	public void start() throws Exception
	{
		Activity screen = Robolectric.buildActivity(ActivitySplash.class).setup().get();
		// Three seconds of wall time, idling the main looper every 50 ms, lets the splash delay
		// and the server replies run their callbacks.
		long end = System.currentTimeMillis() + 3000;
		while(System.currentTimeMillis() < end)
		{
			Thread.sleep(50);
			ShadowLooper.idleMainLooper();
		}
		View root = screen.getWindow().getDecorView();
		// createBitmap throws on a zero width or height, which the window has if it was never laid
		// out.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File file = new File("target/start.png");
		try(FileOutputStream out = new FileOutputStream(file))
		{
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen: " + screen.getClass().getSimpleName() + ", screenshot: " + file.getAbsolutePath());
		printTexts(root);
	}
	
	private static void printTexts(View view)
	{
		// Invisible and gone views are skipped with their whole subtree.
		if(view.getVisibility() != View.VISIBLE)
		{
			return;
		}
		if(view instanceof TextView)
		{
			TextView text = (TextView) view;
			// An empty text falls back to its hint in brackets. With neither, nothing is printed.
			String shown = text.getText().length() > 0 ? text.getText().toString() : (text.getHint() != null ? "[" + text.getHint() + "]" : "");
			if(!shown.isEmpty())
			{
				System.out.println("  " + shown);
			}
		}
		if(view instanceof ViewGroup)
		{
			for(int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
			{
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
