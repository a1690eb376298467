/*
 * A lazily created singleton that owns one Volley RequestQueue. Callers tag requests so they can
 * cancel them as a group. The queue sits in a static field set by the constructor, so only the
 * Context from the first getInstance call is used and later contexts are ignored.
 */
package android.support.v7;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class RequestManager {

    private static RequestManager instance;
    private static RequestQueue requestQueue;

    private RequestManager(Context context) {
        requestQueue = Volley.newRequestQueue(context);
    }

    public static RequestManager getInstance(Context context) {
        if (instance == null) {
            instance = new RequestManager(context);
        }

        return instance;
    }

    public RequestQueue getRequestQueue() {
        if (requestQueue != null) {
            return requestQueue;
        } else
            throw new IllegalStateException("Not initialized");
    }

    public <T> void addToRequestQueue(Request<T> req, String tag) {
        // A null or empty tag becomes RequestUtil, so cancelAll("RequestUtil") cancels every
        // request added without a tag.
        req.setTag(TextUtils.isEmpty(tag) ? "RequestUtil" : tag);
        getRequestQueue().add(req);
    }

    /**
     * Cancels queued and running requests whose tag equals the given object; the null check makes
     * the call do nothing if the queue is absent.
     */
    public void cancelAll(Object tag) {
        if (requestQueue != null) {
            requestQueue.cancelAll(tag);
        }
    }
}
