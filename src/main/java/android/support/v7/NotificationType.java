package android.support.v7;

/**
 * How a notification is shown: INFO keeps the default colours, the others colour the row.
 */
public enum NotificationType {
    /**
     * Constant names must match the reply's type values exactly, or Gson yields null.
     */
    INFO,
    ALERT,
    SUCCESS,
    PROGRESS
}
