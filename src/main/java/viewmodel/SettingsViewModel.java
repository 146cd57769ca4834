/*
 * Reads the app's language setting from preferences and exposes one editor for writing settings
 * back.
 */
package viewmodel;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import utils.AppUtils;

/**
 * The app's settings: the "LANGUAGE" preference, "en" unless set.
 */
public class SettingsViewModel extends AndroidViewModel {
    public final SharedPreferences prefs;
    public final SharedPreferences.Editor editor;

    public SettingsViewModel(@NonNull Application application) {
        super(application);
        prefs = AppUtils.getPreferences(application);
        // The editor is made once and shared, so its changes stay pending until commit or apply is
        // called.
        editor = prefs.edit();
    }

    public String language() {
        return prefs.getString("LANGUAGE", "en");
    }
}
