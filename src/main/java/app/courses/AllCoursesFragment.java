/*
 * Course tab whose request asks the server for one class's courses.
 */
package app.courses;

import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.DataResponse;

import network.ApiClient;
import retrofit2.Call;

/**
 * The class's courses.
 */
public class AllCoursesFragment extends CourseListFragment {
    public int classNumber;

    /**
     * No-argument constructor for the framework to recreate the fragment; classNumber then stays
     * 0.
     */
    public AllCoursesFragment() {
    }

    public AllCoursesFragment(int classNumber) {
        this.classNumber = classNumber;
    }

    @Override
    protected Call<DataResponse<CourseModel>> request() {
        // The class number is sent as text, e.g. 10 becomes "10", with null as the second
        // argument.
        return ApiClient.getInstance().getApi().getCourses(String.valueOf(classNumber), null);
    }
}
