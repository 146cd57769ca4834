/*
 * Loads course data from the server into SharedPreferences and serves it back to the course
 * screens. loadCourses starts three separate calls, and each stores its response's "data" element
 * as JSON text under its key. After each success, showLoaded tries to parse the courses and
 * categories, and once both parse it hands the courses to the attached view. The detail methods
 * read the course that selectCourse stored under "SELECTED_COURSE", and do nothing when none is
 * stored. The list view is set by attachView and dropped by onCleared; the other views are passed
 * in with each call.
 */
package app.viewmodel;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.AndroidViewModel;

import com.google.gson.JsonObject;
import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.TeacherDetailsActivity;
import com.google.gson.reflect.TypeToken;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.DataItem;
import com.tornevo.core.model.TeacherPaidCourseModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.List;

import app.ui.view.CourseListView;
import json.JsonHelper;
import com.tornevo.core.listener.CourseDetailView2;
import listeners.CourseDetailView;
import listeners.PaymentView;
import logging.AppLogger;
import network.ApiClient;
import network.ListCallback;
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
    /**
     * Got from AppUtils.getPreferences. Values written here persist, so a later model instance
     * finds what an earlier one saved.
     */
    public final SharedPreferences sharedPreferences;
    public CourseListView view;
    /**
     * showLoaded replaces this list rather than filling it. It stays empty until both lists parse.
     */
    public List<CourseModel> courses = new ArrayList<>();
    public List<CourseCategoryItem> categories = new ArrayList<>();

    public CourseViewModel(@NonNull Application application) {
        super(application);
        sharedPreferences = AppUtils.getPreferences(application);
    }

    public void loadCourses() {
        // The three calls run at once and may finish in any order, and showLoaded runs after each
        // success. If settings arrive first, then courses, then categories, the view is told once.
        // With both lists already cached, it is told three times.
        cache(ApiClient.getInstance().getApi().getCourses(), "COURSE_LIST");
        cache(ApiClient.getInstance().getApi().getCategories(), "ALL_CATEGORIES_LIST");
        cache(ApiClient.getInstance().getApi().getCourseSettings(), "COURSE_SETTINGS");
    }

    private void cache(Call<JsonObject> call, String key) {
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // Stores the "data" member's JSON text, not the whole body, so readers parse
                    // it directly as a list or an object.
                    sharedPreferences.edit().putString(key, response.body().get("data").toString()).apply();
                    // A settings reply also gets here, so it redraws the list whenever both lists
                    // are already cached.
                    if (view != null) showLoaded();
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                AppLogger.log(key + ": " + t);
                // Any one of the three calls failing signals no network, even if the other two
                // succeed.
                if (view != null) view.showNoNetwork();
            }
        });
    }

    public void attachView(CourseListView view) {
        this.view = view;
    }

    /** The screen is gone: lists that arrive later are kept but not drawn. */
    @Override
    protected void onCleared() {
        view = null;
    }

    /**
     * Has the view show the loaded courses and categories; with none loaded yet it loads them, and
     * the view shows them when they arrive, or no network when a call fails.
     */
    public void fetchCourses() {
        // With both lists cached, it shows them and makes no call, so getting fresh lists means
        // calling loadCourses directly.
        if (!showLoaded()) loadCourses();
    }

    /** Tells the view the loaded courses once both they and the categories are in. */
    private boolean showLoaded() {
        JsonHelper json = new JsonHelper();
        List<CourseModel> cachedCourses = json.fromJson(sharedPreferences.getString("COURSE_LIST", null),
                new TypeToken<List<CourseModel>>() {}.getType());
        List<CourseCategoryItem> cachedCategories = json.fromJson(sharedPreferences.getString("ALL_CATEGORIES_LIST", null),
                new TypeToken<List<CourseCategoryItem>>() {}.getType());
        // If either list reads back as null, nothing counts as loaded, and the caller may start
        // the load.
        if (cachedCourses == null || cachedCategories == null) return false;
        courses = cachedCourses;
        categories = cachedCategories;
        // Precondition: a view must be attached, since fetchCourses reaches this line without
        // checking for one.
        view.onCoursesLoaded(courses);
        return true;
    }

    public List<CourseModel> getCourses() {
        return courses;
    }

    public List<CourseCategoryItem> getCategories() {
        return categories;
    }

    /**
     * Keeps the chosen course as "SELECTED_COURSE" for its detail screen, which the course home
     * screen opens in its course host.
     */
    public void selectCourse(CourseModel course) {
        // apply updates the in-memory preferences at once, so the detail screen opened next reads
        // this course before the disk write finishes.
        sharedPreferences.edit().putString("SELECTED_COURSE", new JsonHelper().toJson(course)).apply();
        // Only a Fragment view can start the activity. Any other CourseListView just has the
        // course stored.
        if (view instanceof Fragment)
            ((Fragment) view).startActivity(new Intent(((Fragment) view).requireContext(), ExampurStyleCourseActivity.class));
    }

    /** Shows the selected course and its faculty, from the server. */
    public void fetchCourse(app.ui.contract.CourseDetailView2 view) {
        CourseModel selected = new JsonHelper().fromJson(sharedPreferences.getString("SELECTED_COURSE", null), CourseModel.class);
        if (selected == null) return;
        // The course and its faculty are fetched in parallel, so bindCourse and setFacultyList may
        // arrive in either order.
        ApiClient.getInstance().getApi().getCourse(selected.getId()).enqueue(new Callback<DataItem<CourseModel>>() {
            @Override
            public void onResponse(@NonNull Call<DataItem<CourseModel>> call, @NonNull Response<DataItem<CourseModel>> response) {
                if (response.isSuccessful() && response.body() != null) view.bindCourse(response.body().getData());
            }

            @Override
            public void onFailure(@NonNull Call<DataItem<CourseModel>> call, @NonNull Throwable t) {
                AppLogger.log("fetchCourse: " + t);
            }
        });
        Map<String, String> byCourse = new HashMap<>();
        byCourse.put("course_id", selected.getId());
        // The empty error handler drops faculty errors, and setFacultyList is then never called.
        ApiClient.getInstance().getApi().getCourseFaculty(byCourse).enqueue(new ListCallback<>(view::setFacultyList, code -> { }));
    }

    /** Shows the selected course's details from the server. */
    public void loadCourseDetails(CourseDetailView view) {
        CourseModel selected = new JsonHelper().fromJson(sharedPreferences.getString("SELECTED_COURSE", null), CourseModel.class);
        if (selected == null) return;
        view.showProgress();
        ApiClient.getInstance().getApi().getCourseDetails(selected.getId()).enqueue(new Callback<DataItem<TeacherPaidCourseModel>>() {
            @Override
            public void onResponse(@NonNull Call<DataItem<TeacherPaidCourseModel>> call, @NonNull Response<DataItem<TeacherPaidCourseModel>> response) {
                // Progress is hidden on every outcome, but details are shown only for a successful
                // response with a body.
                view.hideProgress();
                if (response.isSuccessful() && response.body() != null) view.showCourseDetails(response.body().getData());
            }

            @Override
            public void onFailure(@NonNull Call<DataItem<TeacherPaidCourseModel>> call, @NonNull Throwable t) {
                view.hideProgress();
            }
        });
    }

    /**
     * Sends the demo request; the server texts an OTP to the number, which a course view then asks
     * for.
     */
    public void requestDemo(PaymentView view, String courseId, String number) {
        view.showProgress();
        JsonObject request = new JsonObject();
        request.addProperty("courseId", courseId);
        request.addProperty("number", number);
        ApiClient.getInstance().getApi().requestDemo(request).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                view.hideProgress();
                // Only a view that is also a CourseDetailView is asked for the OTP. For any other
                // PaymentView, a successful request shows nothing more.
                if (response.isSuccessful() && view instanceof CourseDetailView) ((CourseDetailView) view).showOtpDialog();
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                view.hideProgress();
            }
        });
    }

    /**
     * Sends the OTP typed for the course. Only a successful response calls onOtpVerified; a failed
     * call is logged and the view hears nothing.
     */
    public void verifyOtp(CourseDetailView view, String courseId, String otp) {
        JsonObject request = new JsonObject();
        request.addProperty("courseId", courseId);
        request.addProperty("otp", otp);
        ApiClient.getInstance().getApi().verifyDemoOtp(request).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                if (response.isSuccessful()) view.onOtpVerified();
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                AppLogger.log("verifyOtp: " + t);
            }
        });
    }

    /** A teacher buys through the teacher screen; anyone else pays in the course screen. */
    public void purchaseCourse(CourseDetailView view, TeacherPaidCourseModel course, int studyMaterial, int book, int option) {
        // The view is cast to Fragment, so it must be one. A detached fragment has a null
        // activity, so it takes the startPayment branch.
        if (((Fragment) view).getActivity() instanceof TeacherDetailsActivity) view.openTeacherCourse();
        else view.startPayment();
    }

    /** Shows the selected course in full, from the server. */
    public void getCourseDetails(CourseDetailView2 view) {
        CourseModel selected = new JsonHelper().fromJson(sharedPreferences.getString("SELECTED_COURSE", null), CourseModel.class);
        if (selected == null) return;
        ApiClient.getInstance().getApi().getCourse(selected.getId()).enqueue(new Callback<DataItem<CourseModel>>() {
            @Override
            public void onResponse(@NonNull Call<DataItem<CourseModel>> call, @NonNull Response<DataItem<CourseModel>> response) {
                if (response.isSuccessful() && response.body() != null) view.showCourse(response.body().getData());
            }

            @Override
            public void onFailure(@NonNull Call<DataItem<CourseModel>> call, @NonNull Throwable t) {
                AppLogger.log("getCourseDetails: " + t);
            }
        });
    }

    /** The course's price, with its study material's when that option (1) is taken. */
    public int getTotalPrice(CourseModel course, int option, int book) {
        // Prices are strings parsed as whole numbers, so a price that is not a whole number throws
        // NumberFormatException. Example: a price of "500", option 1 and a study material discount
        // price of "150" give 650; any other option gives 500.
        int total = Integer.parseInt(course.getPrice());
        if (option == 1 && course.getStudyMaterial() != null) total += Integer.parseInt(course.getStudyMaterial().getDiscountPrice());
        return total;
    }

    public boolean isDoubtsEnabled() {
        // The stored settings are read on every call, so the answer follows the latest loaded
        // settings.
        return setting(sharedPreferences, "doubts_enabled");
    }

    /** A switch of the server's course settings, off until they are loaded. */
    public static boolean setting(SharedPreferences sharedPreferences, String name) {
        JsonObject settings = new JsonHelper().fromJson(sharedPreferences.getString("COURSE_SETTINGS", null), JsonObject.class);
        // False when the settings are missing or lack the key. Gson reads a string value as true
        // only for "true" in any case, so a value of 1 reads as false.
        return settings != null && settings.has(name) && settings.get(name).getAsBoolean();
    }
}
