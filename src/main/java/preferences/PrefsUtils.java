package preferences;

import android.content.SharedPreferences;

public class PrefsUtils {

    public static void putString(SharedPreferences prefs, String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
