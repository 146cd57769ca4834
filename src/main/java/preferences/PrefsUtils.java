/*
 * One-line writes to a SharedPreferences file; apply() updates memory at once and saves to disk in
 * the background.
 */
package preferences;

import android.content.SharedPreferences;

public class PrefsUtils {

    public static void putBoolean(SharedPreferences prefs, String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public static void putString(SharedPreferences prefs, String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
