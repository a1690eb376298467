package com.crashlytics.android.answers;

/**
 * Stand-in for the analytics login event (Crashlytics Answers), which no registry serves.
 */
public class LoginEvent extends PredefinedEvent<LoginEvent> {
}
