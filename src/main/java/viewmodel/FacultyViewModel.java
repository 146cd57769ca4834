/*
 * Gives the faculty screen the API handle and a mutable map of request fields, which callers fill
 * before asking for a course's faculty, plus a connectivity check.
 */
package viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import java.util.HashMap;

import network.ApiClient;
import network.ApiService;
import utils.AppUtils;

/**
 * A course's faculty list from the server; params holds the request's fields.
 */
public class FacultyViewModel extends AndroidViewModel {
    public final ApiService api = ApiClient.getInstance().getApi();
    public final HashMap<String, String> params = new HashMap<>();

    public FacultyViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Reads connectivity through the application context, so no activity is needed.
     */
    public boolean isOnline() {
        return AppUtils.isNetworkAvailable(getApplication());
    }
}
