/*
 * Handles the exam list reply for the doubts screen. The data of a successful body goes to the
 * fragment. Anything else shows an error toast and sets the list to null, which the fragment must
 * treat as no exams.
 */
package app.viewmodels;

import androidx.annotation.NonNull;

import com.tornevo.core.model.DataResponse;
import com.tornevo.core.model.DoubtExamDataModel;

import app.courses.DoubtsFragment;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills the doubts screen's exam spinner with the server's exams.
 */
public class ExamListCallback implements Callback<DataResponse<DoubtExamDataModel>> {
    public final DoubtsViewModel viewModel;
    public final DoubtsFragment fragment;

    public ExamListCallback(DoubtsViewModel viewModel, DoubtsFragment fragment) {
        this.viewModel = viewModel;
        this.fragment = fragment;
    }

    @Override
    public void onResponse(@NonNull Call<DataResponse<DoubtExamDataModel>> call, @NonNull Response<DataResponse<DoubtExamDataModel>> response) {
        // A detached fragment gets nothing on a response, not even the toast. onFailure, by
        // contrast, shows the toast before it checks.
        if (!fragment.isAdded()) return;
        if (response.isSuccessful() && response.body() != null) fragment.setExamList(response.body().getData());
        else {
            // A successful status with no body reaches here with code 200, so it shows the
            // server-not-responding message.
            viewModel.handleError(fragment, response.code());
            fragment.setExamList(null);
        }
    }

    @Override
    public void onFailure(@NonNull Call<DataResponse<DoubtExamDataModel>> call, @NonNull Throwable t) {
        viewModel.handleError(fragment, 0);
        if (fragment.isAdded()) fragment.setExamList(null);
    }
}
