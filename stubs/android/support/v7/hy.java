package android.support.v7;

import java.util.LinkedHashMap;

/**
 * Stand-in for an analytics event (Crashlytics Answers), which no registry serves: the login
 * event, and through ip the sign-up event. It keeps the method, the success flag and custom
 * attributes. Named as the app calls it.
 */
public class hy {
    public String method;
    public boolean success;
    public final LinkedHashMap<String, String> attributes = new LinkedHashMap<>();

    public hy a(String method) {
        this.method = method;
        return this;
    }

    public hy a(boolean success) {
        this.success = success;
        return this;
    }

    public hy a(String key, String value) {
        attributes.put(key, value);
        return this;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + " " + method + " success=" + success + " " + attributes;
    }
}
