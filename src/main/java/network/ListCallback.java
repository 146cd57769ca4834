/*
 * Adapts a Retrofit list call to two plain callbacks: one for the data list and one for an error
 * code.
 */
package network;

import androidx.annotation.NonNull;

import com.tornevo.core.model.DataResponse;

import java.util.List;
import java.util.function.Consumer;
import java.util.function.IntConsumer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A list request's outcome: the list, or the HTTP code of a failed answer (0 when the server did
 * not answer).
 */
public class ListCallback<T> implements Callback<DataResponse<T>> {
    private final Consumer<List<T>> onData;
    private final IntConsumer onError;

    public ListCallback(Consumer<List<T>> onData, IntConsumer onError) {
        this.onData = onData;
        this.onError = onError;
    }

    @Override
    public void onResponse(@NonNull Call<DataResponse<T>> call, @NonNull Response<DataResponse<T>> response) {
        // Data goes to onData only when the status is 2xx and both the body and its list are
        // present; an empty list still counts as data. A 200 whose list is missing reports 200,
        // and a 404 reports 404.
        if (response.isSuccessful() && response.body() != null && response.body().getData() != null)
            onData.accept(response.body().getData());
        else onError.accept(response.code());
    }

    @Override
    public void onFailure(@NonNull Call<DataResponse<T>> call, @NonNull Throwable t) {
        // Network failures and response-parsing failures both land here.
        onError.accept(0);
    }
}
