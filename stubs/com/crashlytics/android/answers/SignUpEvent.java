package com.crashlytics.android.answers;

/**
 * Stand-in for the analytics sign-up event (Crashlytics Answers), which no registry serves.
 */
public class SignUpEvent extends PredefinedEvent<SignUpEvent> {
}
