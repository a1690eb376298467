package android.support.v7;

import android.util.Log;

import java.util.ArrayList;

/**
 * Stand-in for the analytics client (Crashlytics Answers), which no registry serves: it logs and
 * keeps the events the app records. Named as the app calls it.
 */
public class hc {
    private static final hc instance = new hc();
    public final ArrayList<Object> events = new ArrayList<>();

    public static hc c() {
        return instance;
    }

    public void a(Object event) {
        Log.d("Analytics", event.toString());
        events.add(event);
    }
}
