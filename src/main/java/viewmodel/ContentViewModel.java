/*
 * Loads the home screen's slides, counselling and feed from the server and passes each result to a
 * ContentListener. All three go through fetch, which enqueues the call. fetch routes a successful
 * body's list to a per-load handler and any failure to onMessage. Slides are first written as JSON
 * to the "app" preferences, because the listener's loadSlider reads them back from there.
 */
package viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.tornevo.core.model.CounsellingDataModel;
import com.tornevo.core.model.DataResponse;
import com.tornevo.core.model.FeedDataModel;
import com.tornevo.core.model.SliderModel;

import java.util.List;
import java.util.function.Consumer;

import json.JsonHelper;
import listeners.ContentListener;
import network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import utils.AppUtils;

/**
 * The home screen's content from the server: the slides (cached as "SLIDER_LIST"), counselling
 * and feed.
 */
public class ContentViewModel extends AndroidViewModel {

    public ContentViewModel(@NonNull Application application) {
        super(application);
    }

    /** Caches the server's slides and has the listener show them; refresh also tells it onRefresh(). */
    public void loadContent(ContentListener listener, boolean refresh) {
        fetch(ApiClient.getInstance().getApi().getSliders(), listener, slides -> {
            // Written before loadSlider so the listener reads the new list; apply() updates the
            // in-memory copy at once, even though the disk write happens later.
            AppUtils.getPreferences(getApplication()).edit()
                    .putString("SLIDER_LIST", new JsonHelper().toJson(slides)).apply();
            // An empty list still goes through loadSlider after onEmpty, and onRefresh is reached
            // only on success.
            if (slides.isEmpty()) listener.onEmpty();
            listener.loadSlider();
            if (refresh) listener.onRefresh();
        });
    }

    public void loadCounselling(ContentListener listener) {
        fetch(ApiClient.getInstance().getApi().getCounselling(), listener, listener::onCounsellingLoaded);
    }

    public void loadFeed(ContentListener listener) {
        fetch(ApiClient.getInstance().getApi().getFeed(), listener, listener::onFeedLoaded);
    }

    private <T> void fetch(Call<DataResponse<T>> call, ContentListener listener, Consumer<List<T>> onData) {
        call.enqueue(new Callback<DataResponse<T>>() {
            @Override
            public void onResponse(@NonNull Call<DataResponse<T>> call, @NonNull Response<DataResponse<T>> response) {
                // Any non-2xx status becomes a message such as "Error 500". Callbacks arrive on
                // the main thread through ApiClient's executor.
                if (response.isSuccessful() && response.body() != null) onData.accept(response.body().getData());
                else listener.onMessage("Error " + response.code());
            }

            @Override
            public void onFailure(@NonNull Call<DataResponse<T>> call, @NonNull Throwable t) {
                // A failure without a message shows the text "null", through String.valueOf.
                listener.onMessage(String.valueOf(t.getMessage()));
            }
        });
    }
}
