/*
 * Singleton client that queues a GET for a caller-built URL on the shared RequestManager queue.
 * The reply is parsed into DirectionsResponse and handed to the given listener, or a failure goes
 * to the error listener.
 */
package android.support.v7;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;

public class DirectionsApi extends ApiClient {
    private static DirectionsApi instance;

    private DirectionsApi(Context context) {
        Log.d("DirectionsApi", "new instance created");

        this.context = context;
        this.requestManager = RequestManager.getInstance(context);
    }

    /**
     * The first caller's context is stored and reused; a context passed on any later call is
     * ignored.
     */
    public static DirectionsApi getInstance(Context context) {
        if (null == instance) {
            instance = new DirectionsApi(context);
        }

        return instance;
    }

    public void getDirections(String url,
                              final Response.Listener<DirectionsResponse> listener,
                              final Response.ErrorListener errorListener) {
        Log.d("DirectionsApi", "getDirectionsModel called");

        // Checks that the shared queue exists; the request is then added with the url as its tag.
        requestManager.getRequestQueue();

        ApiRequest<DirectionsResponse> request =
                new ApiRequest<DirectionsResponse>(
                        Request.Method.GET,
                        url,
                        null,
                        DirectionsResponse.class, // Model class the response is parsed into
                        listener,
                        errorListener
                );

        // Tagging by url lets a caller cancel every pending request for that same url through the
        // queue's cancelAll.
        requestManager.addToRequestQueue(request, url);
    }

}
