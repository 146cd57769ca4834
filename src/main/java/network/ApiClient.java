/*
 * Builds the Retrofit ApiService that every screen uses. getInstance rereads the base URL setting
 * on each call and rebuilds the client only when it has changed. An OkHttp interceptor reads the
 * token from the "session" preferences on each request, so signing in or out takes effect without
 * a new client. forUrl builds an extra, uncached client with the same token handling.
 */
package network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.logical.science.App;
import com.logical.science.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's one Retrofit client. The server's base URL is the "api_base_url" setting in the
 * "settings" preferences, else the string resource of that name. The session token, when there is
 * one, goes with every request.
 */
public class ApiClient {
    public static final String SETTINGS = "settings";
    public static final String BASE_URL = "api_base_url";
    public static final String SESSION = "session";
    public static final String TOKEN = "token";

    private static ApiClient instance;

    private final String baseUrl;
    private final ApiService api;

    private ApiClient(String baseUrl) {
        this.baseUrl = baseUrl;
        okhttp3.OkHttpClient client = new okhttp3.OkHttpClient.Builder().addInterceptor(chain -> {
            // Read on each request rather than once, so a token saved after the client was built
            // is still sent. With no stored token the request goes out without Authorization; a
            // stored token is sent as it is, with no scheme prefix added.
            String token = App.getContext().getSharedPreferences(SESSION, Context.MODE_PRIVATE).getString(TOKEN, null);
            return chain.proceed(token == null ? chain.request()
                    : chain.request().newBuilder().header("Authorization", token).build());
        }).build();
        // Callbacks run on the main thread, as the screens that get them expect.
        api = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService.class);
    }

    public static synchronized ApiClient getInstance() {
        Context context = App.getContext();
        String url = context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE)
                .getString(BASE_URL, context.getString(R.string.api_base_url));
        // A base URL that has a path must end in "/", or Retrofit's builder throws
        // IllegalArgumentException.
        if (instance == null || !instance.baseUrl.equals(url)) instance = new ApiClient(url);
        return instance;
    }

    public ApiService getApi() {
        return api;
    }

    /** A client for another base URL, such as a screen's own API address. */
    public static ApiClient forUrl(String baseUrl) {
        return new ApiClient(baseUrl);
    }
}
