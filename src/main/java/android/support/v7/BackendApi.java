package android.support.v7;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

/**
 * Process-wide singleton for backend calls; it keeps the first Context it is given.
 */
public class BackendApi extends ApiClient {

    private static BackendApi instance;

    private BackendApi(Context context) {
        Log.d("EvvovikApi", "shipper");

        this.context = context;
        this.requestManager = RequestManager.getInstance(context);
    }

    public static BackendApi getInstance(Context context) {
        if (null == instance) {
            instance = new BackendApi(context);
        }

        return instance;
    }

    /**
     * Sends the params with method 1, unlike the 0 used by the map APIs, and passes an extra
     * argument of 12.
     */
    public void registerShipper(HashMap<String, String> params,
                                final gd<ApiResponse> listener,
                                final gc errorListener) {
        // Init network queue
        String endpoint = "https://freight.example/api/register/shipper";

        requestManager.initRequestQueue(endpoint);
        Log.d("EvvovikApi", endpoint);

        ApiRequest<ApiResponse> request =
            new ApiRequest<ApiResponse>(
                1,
                endpoint,
                params,
                ApiResponse.class,
                listener,
                errorListener,
                12
            );

        // Uses the endpoint as the queue key, the same one used to set up the queue above.
        requestManager.addToRequestQueue(request, endpoint);
    }
}
