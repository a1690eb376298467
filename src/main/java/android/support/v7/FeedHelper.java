/*
 * Holds app-wide account and feed state: a shared notification list, the shipment status codes,
 * logout handling, the Gravatar address for the signed-in user and opening the rating screen.
 * Logout either goes through BackendApi with the two Volley callbacks, or runs locally in logout,
 * whose steps match those LogoutResponseCallback runs on a successful reply. Both paths write
 * through the same SessionManager instance, held in the session field.
 */
package android.support.v7;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.evvovik.shipper.ActivitySplash;
import com.evvovik.shipper.EvvovikShipperApplication;
import com.evvovik.shipper.ui.activities.ActivityRating;

import java.util.ArrayList;

public class FeedHelper {
    private static FeedHelper instance = null;
    private ArrayList<Notification> notifications = new ArrayList<>();
    private ArrayList<ShipmentStatus> statusCodes = new ArrayList<>();
    /**
     * Taken from SessionManager.getInstance when this object is built; LogoutResponseCallback
     * reaches it through this field.
     */
    SessionManager session = SessionManager.getInstance();
    /**
     * Static, so every instance shares it; it is set true here and by LogoutResponseCallback, and
     * nothing in this class sets it back to false.
     */
    public static boolean loggingOut = false;

    /**
     * Creates the shared instance on the first call and returns that same object afterwards.
     */
    public static FeedHelper getInstance() {
        if (instance == null) {
            instance = new FeedHelper();
        }
        return instance;
    }

    public FeedHelper() {

    }

    /**
     * Sends a logout request through BackendApi; on success with redirect false, the callback
     * clears the local session.
     */
    public void requestLogout(Context context,
                          boolean redirect) {
        BackendApi.getInstance(context).logout(new LogoutResponseCallback(this, context, redirect),
                new LogoutErrorCallback(this, context));
    }

    /**
     * Clears the session without contacting the server: the application session is nulled, the
     * login flag and token in SharedPreferences are reset, then ActivitySplash is started from the
     * given context.
     */
    public void logout(Context context) {
        EvvovikShipperApplication.setSession(null);
        loggingOut = true;
        session.setLoggedIn(false);
        session.setUserToken("");
        Intent intent = new Intent(context, ActivitySplash.class);
        context.startActivity(intent);
    }

    /**
     * Builds the avatar address from the MD5 of the user's email, with a size of 63 scaled by
     * DensityUtils; d=404 makes Gravatar answer 404 rather than send a default image. With no
     * stored user, each getUser call here can itself send a logout request.
     */
    public String getGravatarUrl(Context context) {
        int size = (int) DensityUtils.scaleForDensity(context, 63);
        String gravatarUrl;
        if (SessionManager.getInstance().getUser() != null && SessionManager.getInstance().getUser().getEmail() != null) {
            String emailHash = Hashing.md5(SessionManager.getInstance().getUser().getEmail());
            Log.d("FeedHelper", "email hash = " + emailHash);
            gravatarUrl = String.format("http://www.gravatar.com/avatar/%s?size=%s&d=404", emailHash, size);
            Log.d("FeedHelper", "gravatar url = " + gravatarUrl);
        } else {
            // Without a user or email the result is the bare scheme, never null.
            gravatarUrl = "http://";
        }
        return gravatarUrl;
    }

    public ArrayList<Notification> getNotifications() {
        return notifications;
    }

    /**
     * Passes the id to ActivityRating as an int extra named extraInterruptId.
     */
    public void openRating(Context context, int interruptId) {
        Intent intent = new Intent(context, ActivityRating.class);
        intent.putExtra("extraInterruptId", interruptId);
        context.startActivity(intent);
    }

    public ArrayList<ShipmentStatus> getStatusCodes() {
        return statusCodes;
    }

    /**
     * Keeps the given list itself, so later changes by the caller are visible through
     * getStatusCodes.
     */
    public void setStatusCodes(ArrayList<ShipmentStatus> statusCodes) {
        this.statusCodes = statusCodes;
    }
}
