/*
 * Singleton that queues a GET for a caller-supplied geocoding URL on the shared RequestManager
 * queue. The reply is parsed into GeocodeResponse for the listener, and errors go to the error
 * listener.
 */
package android.support.v7;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;

public class GeocodeApi extends ApiClient {
    private static GeocodeApi instance;

    private GeocodeApi(Context context) {
        Log.d("GeocodeApi", "new instance created");

        this.context = context;
        this.requestManager = RequestManager.getInstance(context);
    }

    /**
     * Only the first call's context is kept; every later call returns that same instance.
     */
    public static GeocodeApi getInstance(Context context) {
        if (null == instance) {
            instance = new GeocodeApi(context);
        }

        return instance;
    }

    public void getGeocode(String url,
                              final Response.Listener<GeocodeResponse> listener,
                              final Response.ErrorListener errorListener) {
        Log.d("GeocodeApi", "getGeocodeModel called");

        // Checks that the shared queue exists; the request is then added under the url as its tag.
        requestManager.getRequestQueue();

        ApiRequest<GeocodeResponse> request =
                new ApiRequest<GeocodeResponse>(
                        Request.Method.GET,
                        url,
                        null,
                        GeocodeResponse.class, // Model class the response is parsed into
                        listener,
                        errorListener
                );

        // The url is used as the tag, so one cancelAll with that url drops the pending request.
        requestManager.addToRequestQueue(request, url);
    }

}
