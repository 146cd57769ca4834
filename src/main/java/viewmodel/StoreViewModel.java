/*
 * Loads the store's products into a CourseListView and checks a pincode for a PincodeListener.
 * Both list paths end in setLoading(false): the success lambda in NewBooksCallback and handleError
 * on failure. loadStore only reports a missing network, while loadProducts makes the request. The
 * pincode answer is built from string resources filled with the city and state the server returns.
 */
package viewmodel;

import android.app.Application;
import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.google.gson.JsonObject;
import com.logical.science.R;

import listeners.CourseListView;
import network.ApiClient;
import network.ApiService;
import network.ListCallback;
import utils.AppUtils;

/**
 * The store's products and the delivery check of a pincode, from the server.
 */
public class StoreViewModel extends AndroidViewModel {
    /**
     * A local code that handleError checks before 401; any other code falls to the
     * server-not-responding text.
     */
    public static final int NO_NETWORK = 1001;
    public final Context context;
    public final ApiService api = ApiClient.getInstance().getApi();

    /** Takes the text that answers a pincode. */
    public interface PincodeListener {
        void showPincode(String text);
    }

    public StoreViewModel(@NonNull Application application) {
        super(application);
        context = application;
    }

    public void handleError(CourseListView view, int code) {
        view.setLoading(false);
        // For example, NO_NETWORK gives no_internet_, 401 gives session_timeout, and 0, 404 or 500
        // give server_not_responding.
        int message = code == NO_NETWORK ? R.string.no_internet_
                : code == 401 ? R.string.session_timeout : R.string.server_not_responding;
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** All the store's products, for a store opened without a category. */
    public void loadProducts(CourseListView view) {
        // When offline, nothing happens: loading is not set and no request goes out.
        if (AppUtils.isNetworkAvailable(context)) {
            view.setLoading(true);
            api.getNewBooks("-1", "-1").enqueue(new NewBooksCallback(this, view));
        }
    }

    /** Without a network the store says so. */
    public void loadStore(CourseListView view) {
        if (!AppUtils.isNetworkAvailable(context)) handleError(view, NO_NETWORK);
    }

    /** Where the pincode is and whether orders are delivered there. */
    public void fetchByPincode(String pincode, PincodeListener listener) {
        // An empty list means the pincode is unknown, and a failed call shows the
        // server-not-responding text to the same listener.
        api.getPincode(pincode).enqueue(new ListCallback<JsonObject>(found -> {
            if (found.isEmpty()) {
                listener.showPincode(context.getString(R.string.pincode_unknown, pincode));
            } else {
                // Only the first match is read, and it must carry deliverable, city and state
                // members, or the lookup throws.
                JsonObject place = found.get(0);
                // The chosen text is filled with city first, then state.
                listener.showPincode(context.getString(place.get("deliverable").getAsBoolean() ? R.string.pincode_delivers : R.string.pincode_no_delivery,
                        place.get("city").getAsString(), place.get("state").getAsString()));
            }
        }, code -> listener.showPincode(context.getString(R.string.server_not_responding))));
    }
}
