/*
 * Handles the reply to a doubt delete. An unsuccessful status first gets an error toast from the
 * view model. Then the fragment, if it is still attached, learns the outcome.
 */
package app.viewmodels;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;

import app.courses.DoubtsFragment;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Tells the doubts screen whether the server removed the doubt (the flag is true on failure).
 */
public class DeleteDoubtCallback implements Callback<JsonObject> {
    public final DoubtsFragment fragment;
    public final DoubtsViewModel viewModel;

    public DeleteDoubtCallback(DoubtsFragment fragment, DoubtsViewModel viewModel) {
        this.fragment = fragment;
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
        if (!response.isSuccessful()) viewModel.handleError(fragment, response.code());
        // The isAdded check keeps the result from reaching a screen that has been removed, while
        // the error toast above is shown either way.
        if (fragment.isAdded()) fragment.onDeleteResult(!response.isSuccessful());
    }

    @Override
    public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
        // Code 0 maps to the no-answer message. The fragment is not told the result on this path.
        viewModel.handleError(fragment, 0);
    }
}
