/*
 * Lists the bought courses of one class by reusing CourseListFragment. It supplies the request,
 * filtered by class number, and opens CourseExploreActivity on a click.
 */
package app.courses;

import android.content.Intent;

import com.tornevo.core.activity.CourseExploreActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.DataResponse;

import network.ApiClient;
import retrofit2.Call;

/**
 * The class's courses that the user bought; one opens in CourseExploreActivity.
 */
public class MyCoursesFragment extends CourseListFragment {
    /**
     * Defaults to 0 when the system recreates the fragment through the no-arg constructor.
     */
    public int classNumber;

    public MyCoursesFragment() {
    }

    public MyCoursesFragment(int classNumber) {
        this.classNumber = classNumber;
    }

    @Override
    protected Call<DataResponse<CourseModel>> request() {
        // The class number goes to the server as text, so 9 is sent as "9".
        return ApiClient.getInstance().getApi().getMyCourses(String.valueOf(classNumber));
    }

    /** A bought course opens in CourseExploreActivity. */
    @Override
    protected void openCourse() {
        startActivity(new Intent(requireContext(), CourseExploreActivity.class));
    }
}
