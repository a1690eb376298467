package com.crashlytics.android.answers;

import android.util.Log;

import java.util.ArrayList;

/**
 * Stand-in for the analytics client (Crashlytics Answers), which no registry serves: it logs and
 * keeps the events the app records.
 */
public class Answers {
    private static final Answers instance = new Answers();
    public final ArrayList<PredefinedEvent<?>> events = new ArrayList<>();

    public static Answers getInstance() {
        return instance;
    }

    public void logLogin(LoginEvent event) {
        log(event);
    }

    public void logSignUp(SignUpEvent event) {
        log(event);
    }

    private void log(PredefinedEvent<?> event) {
        Log.d("Analytics", event.toString());
        // Kept here, unlike real Answers, which sends them.
        events.add(event);
    }
}
