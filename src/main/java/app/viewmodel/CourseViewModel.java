package app.viewmodel;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.CourseModel;

import java.util.ArrayList;
import java.util.List;

import app.ui.view.CourseListView;
import json.JsonHelper;
import logging.AppLogger;
import network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import utils.AppUtils;

/**
 * The courses, their categories and the app's course settings. loadCourses() fetches them from the
 * server into the app's preferences ("COURSE_LIST", "ALL_CATEGORIES_LIST", "COURSE_SETTINGS");
 * fetchCourses() reads them back for the course screens.
 */
public class CourseViewModel extends AndroidViewModel {
    public final SharedPreferences sharedPreferences;
    public CourseListView view;
    public List<CourseModel> courses = new ArrayList<>();
    public List<CourseCategoryItem> categories = new ArrayList<>();

    public CourseViewModel(@NonNull Application application) {
        super(application);
        sharedPreferences = AppUtils.getPreferences(application);
    }

    public void loadCourses() {
        cache(ApiClient.getInstance().getApi().getCourses(), "COURSE_LIST");
        cache(ApiClient.getInstance().getApi().getCategories(), "ALL_CATEGORIES_LIST");
        cache(ApiClient.getInstance().getApi().getCourseSettings(), "COURSE_SETTINGS");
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

    public void attachView(CourseListView view) {
        this.view = view;
    }

    /** Reads the loaded courses and categories; with none loaded yet it loads them and tells the view. */
    public void fetchCourses() {
        JsonHelper json = new JsonHelper();
        List<CourseModel> cachedCourses = json.fromJson(sharedPreferences.getString("COURSE_LIST", null),
                new TypeToken<List<CourseModel>>() {}.getType());
        List<CourseCategoryItem> cachedCategories = json.fromJson(sharedPreferences.getString("ALL_CATEGORIES_LIST", null),
                new TypeToken<List<CourseCategoryItem>>() {}.getType());
        if (cachedCourses == null || cachedCategories == null) {
            loadCourses();
            view.showNoNetwork();
            return;
        }
        courses = cachedCourses;
        categories = cachedCategories;
        view.onCoursesLoaded(courses);
    }

    public List<CourseModel> getCourses() {
        return courses;
    }

    public List<CourseCategoryItem> getCategories() {
        return categories;
    }

    /** Keeps the chosen course as "SELECTED_COURSE" for its detail screen. */
    public void selectCourse(CourseModel course) {
        sharedPreferences.edit().putString("SELECTED_COURSE", new JsonHelper().toJson(course)).apply();
    }

    public boolean isDoubtsEnabled() {
        return setting(sharedPreferences, "doubts_enabled");
    }

    /** A switch of the server's course settings, off until they are loaded. */
    public static boolean setting(SharedPreferences sharedPreferences, String name) {
        JsonObject settings = new JsonHelper().fromJson(sharedPreferences.getString("COURSE_SETTINGS", null), JsonObject.class);
        return settings != null && settings.has(name) && settings.get(name).getAsBoolean();
    }
}
