package android.support.v7;

/**
 * Stand-in for the analytics sign-up event (Crashlytics Answers), which no registry serves: it
 * keeps the same method, success flag and attributes as hy. Named as the app calls it.
 */
public class ip extends hy {
}
