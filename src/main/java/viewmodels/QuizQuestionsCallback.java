/*
 * Receives the quiz questions and publishes them through questionsData on the fragment's
 * quizViewModel. Error statuses and transport failures go to QuizOverViewViewModel.handleError
 * with the fragment.
 */
package viewmodels;

import androidx.annotation.NonNull;

import com.tornevo.core.model.DataResponse;
import com.tornevo.core.model.QuizQuestionsModel;

import app.courses.QuizFragment;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands the server's questions to the quiz screen.
 */
public class QuizQuestionsCallback implements Callback<DataResponse<QuizQuestionsModel>> {
    public final QuizFragment fragment;
    public final QuizOverViewViewModel viewModel;

    public QuizQuestionsCallback(QuizFragment fragment, QuizOverViewViewModel viewModel) {
        this.fragment = fragment;
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(@NonNull Call<DataResponse<QuizQuestionsModel>> call, @NonNull Response<DataResponse<QuizQuestionsModel>> response) {
        // setValue must run on the main thread; on Android, Retrofit's enqueue delivers callbacks
        // there by default.
        if (response.isSuccessful() && response.body() != null)
            fragment.quizViewModel.questionsData.setValue(response.body().getData());
        else viewModel.handleError(fragment, response.code());
    }

    @Override
    public void onFailure(@NonNull Call<DataResponse<QuizQuestionsModel>> call, @NonNull Throwable t) {
        // A transport failure is passed as code 0, which handleError shows as server not
        // responding.
        viewModel.handleError(fragment, 0);
    }
}
