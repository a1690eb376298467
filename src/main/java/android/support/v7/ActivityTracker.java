/*
 * Keeps a LifecycleTracker only when the device runs API 14 or later, built on the application
 * context. On older devices there is no tracker, so handle returns false and release does nothing.
 * The cast throws ClassCastException if getApplicationContext is not an Application.
 */
package android.support.v7;

import android.app.Application;
import android.content.Context;
import android.os.Build;

public class ActivityTracker {

    private final Application application;
    private LifecycleTracker tracker;

    public ActivityTracker(Context context) {
        application = (Application) context.getApplicationContext();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            tracker = new LifecycleTracker(application);
        }
    }

    public boolean handle(TrackingTarget target) {
        return tracker != null && tracker.handle(target);
    }

    public void release() {
        if (tracker != null) tracker.release();
    }
}
