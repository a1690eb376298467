package android.support.v7;

import android.content.Context;
import android.util.Log;

/**
 * Process-wide singleton for Geocode GET requests through the shared RequestManager.
 */
public class GeocodeApi extends ApiClient {
    private static GeocodeApi instance;

    private GeocodeApi(Context context) {
        Log.d("GeocodeApi", "new instance created");

        this.context = context;
        this.requestManager = RequestManager.getInstance(context);
    }

    /**
     * Keeps the first Context it is given and is not synchronised; an application context avoids
     * holding an activity.
     */
    public static GeocodeApi getInstance(Context context) {
        if (null == instance) {
            instance = new GeocodeApi(context);
        }

        return instance;
    }

    public void getGeocode(String url,
                              final gd<GeocodeResponse> listener,
                              final gc errorListener) {
        Log.d("GeocodeApi", "getGeocodeModel called");

        // Sets up the queue for this url before the request is added under that url.
        requestManager.initRequestQueue(url);

        ApiRequest<GeocodeResponse> request =
                new ApiRequest<GeocodeResponse>(
                        0,
                        url,
                        null,
                        GeocodeResponse.class, // Model class the response is parsed into
                        listener,
                        errorListener
                );

        requestManager.addToRequestQueue(request, url);
    }

}
