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

    private final SharedPreferences prefs;

    public SessionManager(Context context) {
        prefs = context.getSharedPreferences(ApiClient.SESSION, Context.MODE_PRIVATE);
    }

    public String getName() {
        return prefs.getString(NAME, null);
    }

    public static boolean isLoggedIn() {
        return App.getContext().getSharedPreferences(ApiClient.SESSION, Context.MODE_PRIVATE)
                .getString(ApiClient.TOKEN, null) != null;
    }
}
