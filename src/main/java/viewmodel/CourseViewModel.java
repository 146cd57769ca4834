package viewmodel;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.google.gson.JsonObject;

import logging.AppLogger;
import network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import utils.AppUtils;

/**
 * The courses and their categories. loadCourses() fetches them from the server into the app's
 * preferences ("COURSE_LIST", "CATEGORY_LIST"), where the course screens read them.
 */
public class CourseViewModel extends AndroidViewModel {
    public final SharedPreferences sharedPreferences;

    public CourseViewModel(@NonNull Application application) {
        super(application);
        sharedPreferences = AppUtils.getPreferences(application);
    }

    public void loadCourses() {
        cache(ApiClient.getInstance().getApi().getCourses(), "COURSE_LIST");
        cache(ApiClient.getInstance().getApi().getCategories(), "CATEGORY_LIST");
    }

    private void cache(Call<JsonObject> call, String key) {
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                if (response.isSuccessful() && response.body() != null)
                    sharedPreferences.edit().putString(key, response.body().get("data").toString()).apply();
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                AppLogger.log(key + ": " + t);
            }
        });
    }
}
