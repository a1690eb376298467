package android.support.v7;

import android.content.Context;

/**
 * Base of the API singletons, and the one place for the two server addresses every request URL is
 * built from, so a run can point both at another server.
 */
public abstract class ApiClient {

    /** Base address of the backend; endpoint paths are appended to it. */
    public static String backendUrl = "https://freight.example/api/";

    /** Base address of the map web services (directions, geocode, distance matrix). */
    public static String mapsUrl = "https://maps.googleapis.com/maps/api/";

    /**
     * Protected so the singleton subclasses reach them directly; nothing in this class sets either
     * one.
     */
    protected Context context;
    protected RequestManager requestManager;
}
