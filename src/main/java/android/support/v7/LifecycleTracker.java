package android.support.v7;

import android.app.Application;

import java.util.ArrayList;

/**
 * Registers lifecycle callbacks on the Application and keeps them, so release can unregister them.
 */
class LifecycleTracker {

    private final Application application;
    private final ArrayList<TrackingTarget> targets = new ArrayList<>();

    LifecycleTracker(Application application) {
        this.application = application;
    }

    /**
     * Registers the target's callbacks; returns true, as they are now registered.
     */
    boolean handle(TrackingTarget target) {
        application.registerActivityLifecycleCallbacks(target);
        // Passing the same target twice lists it twice, and release then unregisters it twice.
        targets.add(target);
        return true;
    }

    void release() {
        for (TrackingTarget target : targets) {
            application.unregisterActivityLifecycleCallbacks(target);
        }
        // Cleared so that a second release unregisters nothing.
        targets.clear();
    }
}
