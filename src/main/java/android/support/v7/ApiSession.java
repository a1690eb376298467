package android.support.v7;

/**
 * Credentials ApiRequest.getHeaders sends with every backend request.
 */
public class ApiSession {

    /**
     * When set, the next request sends apiKey as a bearer token instead of the key and token
     * headers; getHeaders clears it again.
     */
    public static boolean loggedIn;

    /**
     * Static like token, so every request in the process sends the same key.
     */
    public static String apiKey;

    /**
     * The user token sent as the User-Token header. Screens copy the stored token here on resume,
     * and a login reply leaves the new token here. Empty, not null, until then, as header values
     * must not be null.
     */
    public static String token = "";
}
