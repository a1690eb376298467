package android.support.v7;

import android.app.Application;

/**
 * Activity lifecycle callbacks that an ActivityTracker registers on the Application.
 */
public interface TrackingTarget extends Application.ActivityLifecycleCallbacks {
}
