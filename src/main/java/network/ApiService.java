package network;

import com.tornevo.core.model.CaResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The app's server endpoints.
 */
public interface ApiService {

    @GET("current_affairs")
    Call<CaResponse> getCurrentAffairs(@Query("category") String category);
}
