/*
 * Reads the signed-in user's name, id and email from the same "session" file whose token ApiClient
 * adds to requests.
 */
package utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.logical.science.App;

import network.ApiClient;

/**
 * The signed-in user's session, kept in the "session" preferences.
 */
public class SessionManager {
    public static final String NAME = "name";
    public static final String USER_ID = "userId";
    public static final String EMAIL = "email";

    private final SharedPreferences prefs;

    /**
     * Binds one preferences file; the getters return null for a key that was never stored.
     */
    public SessionManager(Context context) {
        prefs = context.getSharedPreferences(ApiClient.SESSION, Context.MODE_PRIVATE);
    }

    public String getName() {
        return prefs.getString(NAME, null);
    }

    public String getEmail() {
        return prefs.getString(EMAIL, null);
    }

    public String getUserId() {
        return prefs.getString(USER_ID, null);
    }

    /**
     * Static and based on the application context. It is true whenever any token is stored,
     * without asking the server whether that token is still valid.
     */
    public static boolean isLoggedIn() {
        return App.getContext().getSharedPreferences(ApiClient.SESSION, Context.MODE_PRIVATE)
                .getString(ApiClient.TOKEN, null) != null;
    }
}
