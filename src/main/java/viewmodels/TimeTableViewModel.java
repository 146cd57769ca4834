/*
 * Holds what the timetable needs: the application context, a session manager, the API handle, and
 * handleError, which turns a failure code into text for a LiveVideoSelectionListener.
 */
package viewmodels;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.logical.science.R;

import listeners.LiveVideoSelectionListener;
import network.ApiClient;
import network.ApiService;
import utils.SessionManager;

/**
 * The live-class timetable's source: the server, for the signed-in user.
 */
public class TimeTableViewModel extends AndroidViewModel {
    /**
     * A local code checked first in handleError, before 401 and 0.
     */
    public static final int NO_NETWORK = 1001;
    public final Context appContext;
    public final SessionManager loginManager;
    public final ApiService api;

    public TimeTableViewModel(@NonNull Application application) {
        super(application);
        appContext = application;
        loginManager = new SessionManager(application);
        api = ApiClient.getInstance().getApi();
    }

    /** Shows the error for a failed load: no network, an expired session, or no answer (0). */
    public void handleError(LiveVideoSelectionListener listener, int code) {
        // Here 0 and HTTP errors get different texts: 0 gives server_not_responding, 404 or 500
        // give no_response_from_server, and NO_NETWORK and 401 keep their own.
        int message = code == NO_NETWORK ? R.string.no_internet_
                : code == 401 ? R.string.session_timeout
                : code == 0 ? R.string.server_not_responding : R.string.no_response_from_server;
        // The text is resolved from the application context, so no fragment context is needed to
        // build it.
        listener.showError(appContext.getString(message));
    }
}
