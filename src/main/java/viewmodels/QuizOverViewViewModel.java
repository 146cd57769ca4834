/*
 * Shared state for the quiz screens: the API handle, a session manager for the signed-in user, the
 * attempt's rank once loaded, and a mapping from failure codes to a toast. The callbacks for
 * questions and rank report their errors through handleError.
 */
package viewmodels;

import android.app.Application;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.AndroidViewModel;

import com.logical.science.R;
import com.tornevo.core.model.RankModel;

import network.ApiClient;
import network.ApiService;
import utils.AppUtils;
import utils.SessionManager;

/**
 * The quiz screens' server: questions, rank and pop-ups, for the signed-in user.
 */
public class QuizOverViewViewModel extends AndroidViewModel {
    /**
     * A local code checked before 401 in handleError.
     */
    public static final int NO_NETWORK = 1001;
    public final ApiService api = ApiClient.getInstance().getApi();
    public final SessionManager loginManager;
    /** This attempt's rank, asked for once. */
    public RankModel rank;

    public QuizOverViewViewModel(@NonNull Application application) {
        super(application);
        loginManager = new SessionManager(application);
    }

    public boolean isOnline() {
        return AppUtils.isNetworkAvailable(getApplication());
    }

    /** Tells the user why a load failed: no network, an expired session, or no answer. */
    public void handleError(Fragment fragment, int code) {
        // For example, 401 shows session_timeout, while 0 from a failed call, 404 or 500 shows
        // server_not_responding.
        int message = code == NO_NETWORK ? R.string.no_internet_
                : code == 401 ? R.string.session_timeout : R.string.server_not_responding;
        // A fragment that is no longer attached has no context, so the toast is dropped without
        // notice.
        if (fragment.getContext() != null) Toast.makeText(fragment.getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
