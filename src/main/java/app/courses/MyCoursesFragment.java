package app.courses;

import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.DataResponse;

import network.ApiClient;
import retrofit2.Call;

/**
 * The class's courses that the user bought.
 */
public class MyCoursesFragment extends CourseListFragment {
    public int classNumber;

    public MyCoursesFragment() {
    }

    public MyCoursesFragment(int classNumber) {
        this.classNumber = classNumber;
    }

    @Override
    protected Call<DataResponse<CourseModel>> request() {
        return ApiClient.getInstance().getApi().getMyCourses(String.valueOf(classNumber));
    }
}
