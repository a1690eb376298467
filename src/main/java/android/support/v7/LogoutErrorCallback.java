/*
 * Volley error listener for the request from FeedHelper.requestLogout: it shows the error message
 * in a long toast and leaves the local session as it was.
 */
package android.support.v7;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class LogoutErrorCallback implements Response.ErrorListener {
    final FeedHelper feedHelper;
    final Context context;

    LogoutErrorCallback(FeedHelper feedHelper, Context context) {
        this.feedHelper = feedHelper;
        this.context = context;
    }


    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(context, error.getMessage(), Toast.LENGTH_LONG).show();
    }
}
