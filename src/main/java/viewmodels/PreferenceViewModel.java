/*
 * Gives the preference screen one shared editor on the app's preferences and a slot for a listener
 * of any type.
 */
package viewmodels;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import utils.AppUtils;

/**
 * Writes the screen's choices into the app's preferences.
 */
public class PreferenceViewModel extends AndroidViewModel {
    public final SharedPreferences.Editor editor;
    public Object listener;

    public PreferenceViewModel(@NonNull Application application) {
        super(application);
        // Changes made through this editor stay pending until commit or apply is called.
        editor = AppUtils.getPreferences(application).edit();
    }

    public void setListener(Object listener) {
        this.listener = listener;
    }
}
