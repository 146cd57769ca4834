/*
 * Retrofit callback that hands a doubts request's teacher list to its DoubtsFragment. HTTP errors
 * and network failures go through DoubtsViewModel.handleError, and in either case the list is
 * cleared with null.
 */
package app.viewmodels;

import androidx.annotation.NonNull;

import com.tornevo.core.model.DataResponse;
import com.tornevo.core.model.TeacherModel;

import app.courses.DoubtsFragment;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills the doubts screen's teacher spinner with the course's teachers.
 */
public class TeacherListCallback implements Callback<DataResponse<TeacherModel>> {
    public final DoubtsFragment fragment;
    public final DoubtsViewModel viewModel;

    public TeacherListCallback(DoubtsFragment fragment, DoubtsViewModel viewModel) {
        this.fragment = fragment;
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(@NonNull Call<DataResponse<TeacherModel>> call, @NonNull Response<DataResponse<TeacherModel>> response) {
        // Returns before anything else if the fragment has been detached, so neither the list nor
        // the error handler touches it.
        if (!fragment.isAdded()) return;
        if (response.isSuccessful() && response.body() != null) fragment.setTeacherList(response.body().getData());
        else {
            // Passes the HTTP status, e.g. 404, so handleError can tell the cause.
            viewModel.handleError(fragment, response.code());
            fragment.setTeacherList(null);
        }
    }

    @Override
    public void onFailure(@NonNull Call<DataResponse<TeacherModel>> call, @NonNull Throwable t) {
        // A network failure has no HTTP status, so 0 is passed as the code.
        viewModel.handleError(fragment, 0);
        if (fragment.isAdded()) fragment.setTeacherList(null);
    }
}
