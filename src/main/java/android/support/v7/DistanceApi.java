package android.support.v7;

import android.content.Context;
import android.util.Log;

/**
 * Process-wide singleton for Distance GET requests through the shared RequestManager.
 */
public class DistanceApi extends ApiClient {
    private static DistanceApi instance;

    private DistanceApi(Context context) {
        Log.d("DistanceApi", "new instance created");

        this.context = context;
        this.requestManager = RequestManager.getInstance(context);
    }

    /**
     * Keeps the first Context it is given and is not synchronised; an application context avoids
     * holding an activity.
     */
    public static DistanceApi getInstance(Context context) {
        if (null == instance) {
            instance = new DistanceApi(context);
        }

        return instance;
    }

    public void getDistance(String url,
                              final gd<DistanceResponse> listener,
                              final gc errorListener) {
        Log.d("DistanceApi", "getDirectionsModel called");

        // Sets up the queue for this url before the request is added under that url.
        requestManager.initRequestQueue(url);

        ApiRequest<DistanceResponse> request =
                new ApiRequest<DistanceResponse>(
                        0,
                        url,
                        null,
                        DistanceResponse.class, // Model class the response is parsed into
                        listener,
                        errorListener
                );

        requestManager.addToRequestQueue(request, url);
    }

}
