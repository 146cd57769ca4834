/*
 * Receives the rank for the quiz score, stores it on the shared QuizOverViewViewModel and shows
 * it. Errors go to handleError, and the rank loader is stopped on every path.
 */
package viewmodels;

import androidx.annotation.NonNull;

import com.tornevo.core.model.DataItem;
import com.tornevo.core.model.RankModel;

import app.courses.QuizOverviewFragment;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the quiz score's rank among the stored attempts.
 */
public class QuizRankCallback implements Callback<DataItem<RankModel>> {
    public final QuizOverviewFragment fragment;
    public final QuizOverViewViewModel viewModel;

    public QuizRankCallback(QuizOverviewFragment fragment, QuizOverViewViewModel viewModel) {
        this.fragment = fragment;
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(@NonNull Call<DataItem<RankModel>> call, @NonNull Response<DataItem<RankModel>> response) {
        // Stopping the loader first means it stops on success, HTTP error and transport failure
        // alike.
        fragment.setRankLoading(false);
        if (!response.isSuccessful() || response.body() == null) {
            viewModel.handleError(fragment, response.code());
            return;
        }
        // Kept on the view model, which outlives a recreation of the fragment, before it is shown.
        viewModel.rank = response.body().getData();
        fragment.showRank(viewModel.rank);
    }

    @Override
    public void onFailure(@NonNull Call<DataItem<RankModel>> call, @NonNull Throwable t) {
        fragment.setRankLoading(false);
        // Code 0 gives the server-not-responding toast.
        viewModel.handleError(fragment, 0);
    }
}
