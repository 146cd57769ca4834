/*
 * Holds the test whose results are on screen and asks the server where a score ranks within it.
 * selectedTestTitle must be set before fetchRank, because its id goes into the request. The rank
 * reaches the listener only from a successful answer with a body.
 */
package viewmodel;

import androidx.lifecycle.ViewModel;

import com.tornevo.core.model.DataItem;
import com.tornevo.core.model.RankModel;
import com.tornevo.core.model.TestTitleModel;

import listeners.RankListener;
import logging.AppLogger;
import network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The test whose results are shown, and the rank of a score among its attempts.
 */
public class TestViewModel extends ViewModel {
    public TestTitleModel selectedTestTitle;

    public TestTitleModel getSelectedTestTitle() {
        return selectedTestTitle;
    }

    public void fetchRank(RankListener listener, int score) {
        ApiClient.getInstance().getApi().getTestRank(selectedTestTitle.getId(), score).enqueue(new Callback<DataItem<RankModel>>() {
            @Override
            public void onResponse(Call<DataItem<RankModel>> call, Response<DataItem<RankModel>> response) {
                if (response.isSuccessful() && response.body() != null) listener.showRank(response.body().getData());
            }

            @Override
            public void onFailure(Call<DataItem<RankModel>> call, Throwable t) {
                // Failures are only logged, and the listener is never called for them.
                AppLogger.log("fetchRank: " + t);
            }
        });
    }
}
