package com.crashlytics.android.answers;

import java.util.LinkedHashMap;

/**
 * Stand-in for an analytics event (Crashlytics Answers), which no registry serves: it keeps the
 * method, the success flag and custom attributes.
 */
public abstract class PredefinedEvent<T extends PredefinedEvent<T>> {
    public String method;
    public boolean success;
    public final LinkedHashMap<String, String> attributes = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    public T putMethod(String method) {
        this.method = method;
        return self();
    }

    public T putSuccess(boolean success) {
        this.success = success;
        return self();
    }

    public T putCustomAttribute(String key, String value) {
        // No limit on attribute count or length, unlike real Answers.
        attributes.put(key, value);
        return self();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + " " + method + " success=" + success + " " + attributes;
    }
}
