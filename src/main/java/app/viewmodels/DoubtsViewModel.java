/*
 * Gives the doubts screen its server calls and error toasts. The base URL is read once, in the
 * constructor, from the settings preferences. While it is empty, every doubts call uses the app's
 * usual API; otherwise the calls go to a client for that address. Results come back through
 * DoubtsCallback, and failures go through handleError, which turns a code into one of three
 * messages.
 */
package app.viewmodels;

import android.app.Application;
import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.google.gson.JsonObject;
import com.logical.science.R;

import app.listeners.DoubtsCallback;
import network.ApiClient;
import network.ApiService;
import network.ListCallback;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import utils.AppUtils;

/**
 * The doubts screen's server. The doubts calls go to the app's API, or to the "doubts_api_url"
 * setting's address when one is set.
 */
public class DoubtsViewModel extends AndroidViewModel {
    public static final String API_URL = "doubts_api_url";
    public static final int NO_NETWORK = 1001;
    /** The doubts API's own base URL, ending in "/"; empty for the app's API. */
    public final String apiUrl;

    public DoubtsViewModel(@NonNull Application application) {
        super(application);
        // Read only here, so a changed setting takes effect only in a new view model.
        apiUrl = application.getSharedPreferences(ApiClient.SETTINGS, Context.MODE_PRIVATE).getString(API_URL, "");
    }

    public boolean isOnline() {
        return AppUtils.isNetworkAvailable(getApplication());
    }

    public ApiService getApi() {
        return ApiClient.getInstance().getApi();
    }

    public ApiService getApi(String baseUrl) {
        return ApiClient.forUrl(baseUrl).getApi();
    }

    private ApiService doubtsApi() {
        return AppUtils.isEmpty(apiUrl) ? getApi() : getApi(apiUrl);
    }

    /** Tells the user why a call failed: no network, an expired session, or no answer. */
    public void handleError(DoubtsCallback view, int code) {
        // NO_NETWORK is this class's own code, outside the HTTP status range, so it cannot clash
        // with a status. Example: 401 gives session_timeout, while 500 or 0 give
        // server_not_responding.
        int message = code == NO_NETWORK ? R.string.no_internet_
                : code == 401 ? R.string.session_timeout : R.string.server_not_responding;
        // The toast uses the application context, so it can show after the screen that asked is
        // gone.
        Toast.makeText(getApplication(), message, Toast.LENGTH_SHORT).show();
    }

    public void fetchDoubts(DoubtsCallback view, String userId, String courseId) {
        // On an error the list is set to null, so the view must treat null as a failed load.
        doubtsApi().getDoubts(userId, courseId).enqueue(new ListCallback<>(view::setDoubtList, code -> view.setDoubtList(null)));
    }

    /** image: the base64 picture, or null. */
    public void postDoubt(DoubtsCallback view, String userId, String courseId, String question, String image) {
        JsonObject doubt = new JsonObject();
        doubt.addProperty("userId", userId);
        doubt.addProperty("courseId", courseId);
        doubt.addProperty("question", question);
        // Gson stores a null image as a JSON null, so the "image" key is always sent.
        doubt.addProperty("image", image);
        doubtsApi().postDoubt(doubt).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                if (!response.isSuccessful()) handleError(view, response.code());
                // Called after any error toast, so the view learns the outcome once for every
                // reply.
                view.onPostResult(response.isSuccessful());
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                handleError(view, 0);
                view.onPostResult(false);
            }
        });
    }
}
