/*
 * Process-wide store for login flag, token, user, customer and route, all kept in the default
 * SharedPreferences. init must run before any method other than getInstance, since prefs and
 * editor stay null until then. The user is cached in memory, saved as JSON under prefUser and read
 * back lazily by getUser through loadUser. When no valid stored user exists,
 * FeedHelper.requestLogout is called with the context given to init. Customer and route are parsed
 * again on every read, not cached.
 */
package android.support.v7;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.gson.Gson;

public class SessionManager {
    private static SessionManager instance = null;
    private User user;
    Context context;
    SharedPreferences prefs;
    /**
     * Made once in init and reused by setLoggedIn and setUserToken, which commit synchronously;
     * saveUser and saveRoute open fresh editors and apply asynchronously.
     */
    SharedPreferences.Editor editor;

    public static SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context;
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        editor = prefs.edit();
    }

    public void setLoggedIn(boolean isLoggedIn) {
        editor.putBoolean("isLoggedIn", isLoggedIn);
        editor.commit();
        Log.d("SessionManager", "Login session modified");
    }

    public boolean isLoggedIn() {
        return prefs.getBoolean("isLoggedIn", false);
    }

    public void setUserToken(String userToken) {
        editor.putString("userToken", userToken);
        editor.commit();
        Log.d("SessionManager", "User token changed");
    }

    public String getUserToken() {
        return prefs.getString("userToken", "");
    }

    /**
     * Never returns null. When stored data is missing, requestLogout runs in loadUser and again below,
     * and an empty User is returned.
     */
    public User getUser() {
        // Example: logged out with no cached user, loadUser is skipped and one logout request is
        // sent; logged in with no prefUser value, two are sent. The empty User stays in the field,
        // so later calls return it without new requests, but it is never saved.
        if (user == null && isLoggedIn()) {
            loadUser();
        }
        if (user == null) {
            FeedHelper.getInstance().requestLogout(context, false);
            user = new User();
        }
        return user;
    }

    /**
     * Passing null clears only the cached user, because saveUser skips null and leaves the stored
     * JSON in place.
     */
    public void setUser(User user) {
        this.user = user;
        saveUser();
    }

    /**
     * Parses customerPref on each call and returns null when the key is absent or empty; nothing
     * in this class writes that key.
     */
    public Customer getCustomer() {
        String json = prefs.getString("customerPref", "");
        Customer item = null;
        if (json != null && !json.equals("")) {
            item = new Gson().fromJson(json, Customer.class);
        }
        return item;
    }

    public void saveUser() {
        if (user != null) {
            Gson gson = new Gson();
            String json = gson.toJson(user);
            prefs.edit().putString("prefUser", json).apply();
        }
    }

    /**
     * On an empty value or a parse exception the cached user stays as it was and a logout request
     * is sent.
     */
    public void loadUser() {
        Gson gson = new Gson();
        String json = prefs.getString("prefUser", "");
        if (!json.equals("")) {
            try {
                user = gson.fromJson(json, User.class);
            } catch (Exception e) {
                Log.d("SessionManager", "cant load user from local");
                FeedHelper.getInstance().requestLogout(context, false);
            }
        } else {
            FeedHelper.getInstance().requestLogout(context, false);
        }
    }

    /**
     * Returns null when no route was saved; otherwise a new Route on each call, so edits to it are
     * kept only once passed to saveRoute.
     */
    public Route getRoute() {
        String json = prefs.getString("prefRoute", "");
        Route item = null;
        if (json != null && !json.equals("")) {
            item = new Gson().fromJson(json, Route.class);
        }
        return item;
    }

    public void saveRoute(Route route) {
        // A null route is ignored, so it cannot clear a saved one.
        if (route != null) {
            Gson gson = new Gson();
            String json = gson.toJson(route);
            prefs.edit().putString("prefRoute", json).apply();
        }
    }
}
