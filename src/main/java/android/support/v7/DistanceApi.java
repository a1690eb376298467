/*
 * Singleton that sends GET requests for prebuilt URLs through the shared RequestManager queue.
 * Each reply is parsed into DistanceResponse for the listener, and failures go to the error
 * listener.
 */
package android.support.v7;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;

public class DistanceApi extends ApiClient {
    private static DistanceApi instance;

    private DistanceApi(Context context) {
        Log.d("DistanceApi", "new instance created");

        this.context = context;
        this.requestManager = RequestManager.getInstance(context);
    }

    /**
     * Lazily creates the single instance with the first context given; later contexts are not
     * used.
     */
    public static DistanceApi getInstance(Context context) {
        if (null == instance) {
            instance = new DistanceApi(context);
        }

        return instance;
    }

    public void getDistance(String url,
                              final Response.Listener<DistanceResponse> listener,
                              final Response.ErrorListener errorListener) {
        Log.d("DistanceApi", "getDirectionsModel called");

        // Checks that the shared queue exists; the request is then added under the url as its tag.
        requestManager.getRequestQueue();

        ApiRequest<DistanceResponse> request =
                new ApiRequest<DistanceResponse>(
                        Request.Method.GET,
                        url,
                        null,
                        DistanceResponse.class, // Model class the response is parsed into
                        listener,
                        errorListener
                );

        // The url doubles as the tag, so requests with the same url can be cancelled together.
        requestManager.addToRequestQueue(request, url);
    }

}
