package android.support.v7;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.android.volley.Response;
import com.evvovik.shipper.ActivitySplash;
import com.evvovik.shipper.BaseActivity;
import com.evvovik.shipper.EvvovikShipperApplication;

/**
 * Success handler for the request sent by FeedHelper.requestLogout.
 */
class LogoutResponseCallback implements Response.Listener<ApiResponse> {
    final FeedHelper feedHelper;
    final Context context;
    /**
     * When true, even an accepted logout clears nothing here and opens no screen.
     */
    final boolean redirect;

    LogoutResponseCallback(FeedHelper feedHelper,
                      Context context,
                      boolean redirect) {
        this.feedHelper = feedHelper;
        this.context = context;
        this.redirect = redirect;
    }

    @Override
    public void onResponse(ApiResponse response) {
        // Logged before any check, so the id appears even for a refused logout.
        Log.d("FeedHelper", "log_id = " + String.valueOf(response.getLogId()));

        // The context must be a BaseActivity, or this cast throws ClassCastException.
        BaseActivity activity = (BaseActivity) context;
        // The session is cleared only when handleResponse accepts the response and redirect is
        // false.
        if (activity.handleResponse(context, response, "") && !redirect) {
            // Clear the local session and return to the splash screen.
            EvvovikShipperApplication.setSession(null);
            // loggingOut is static, so this write is shared by every FeedHelper instance.
            feedHelper.loggingOut = true;
            // The stored flag and token are cleared as well, so screens that copy the stored token
            // on resume send an empty one.
            feedHelper.session.setLoggedIn(false);
            feedHelper.session.setUserToken("");
            // Started from this context; the current screen is not finished here.
            Intent intent = new Intent(context, ActivitySplash.class);
            context.startActivity(intent);
        }
    }
}
