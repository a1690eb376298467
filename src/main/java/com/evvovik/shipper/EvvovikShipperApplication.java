package com.evvovik.shipper;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.SessionManager;

import java.util.Stack;

/**
 * The application: sets up the session before any screen runs and keeps the stack of screens,
 * which every screen pushes itself on in onCreate, so a screen can be returned to from anywhere.
 */
public class EvvovikShipperApplication extends Application
{
	/**
	 * Every screen pushes itself in onCreate. Nothing removes a screen when it finishes; only
	 * popTo pops.
	 */
	public static Stack<Activity> activityStack = new Stack<Activity>();
	
	private static EvvovikShipperApplication instance;
	
	private static SessionManager session;
	
	@Override
	public void onCreate()
	{
		super.onCreate();
		
		// Must be set before openActivity can start a screen from the application context.
		instance = this;
		
		// SessionManager needs a context before any screen reads the stored login.
		session = SessionManager.getInstance();
		session.init(this);
	}
	
	/**
	 * Replaces the session held here; logging out passes null.
	 */
	public static void setSession(SessionManager newSession)
	{
		session = newSession;
	}
	
	/**
	 * Unwinds the stack to a running screen of the given class, or starts one when there is none.
	 */
	public static void openActivity(Class<?> activityClass)
	{
		if(isOnStack(activityClass))
		{
			// Unwinds to the screen without starting it again.
			popTo(activityClass);
		}
		else
		{
			// Started from the application context, which has no task of its own.
			Intent intent = new Intent(instance, activityClass);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			instance.startActivity(intent);
		}
	}
	
	/**
	 * Finishes every screen above the topmost running screen of the given class; does nothing when
	 * no such screen is on the stack.
	 */
	public static void popTo(Class<?> activityClass)
	{
		if(!isOnStack(activityClass))
		{
			return;
		}
		
		// The isOnStack check above guarantees a running match below, so peek never reaches an
		// empty stack. Finishing copies of the target class are popped as well. Example: stack
		// [Dashboard, A, B], popTo(Dashboard) finishes B, then A.
		while(activityStack.peek().getClass() != activityClass || activityStack.peek().isFinishing())
		{
			// Pops before finishing, so the screen is gone from the stack whether or not it was
			// already finishing.
			activityStack.pop().finish();
		}
	}
	
	/**
	 * Unlike openActivity, this starts nothing when no running screen of the class is on the
	 * stack.
	 */
	public static void returnToActivity(Class<?> activityClass)
	{
		popTo(activityClass);
	}
	
	/**
	 * Screens stay on the stack after they finish, so only those still running count.
	 */
	private static boolean isOnStack(Class<?> activityClass)
	{
		for(Activity activity : activityStack)
		{
			if(activity.getClass() == activityClass && !activity.isFinishing())
			{
				return true;
			}
		}
		
		return false;
	}
}
