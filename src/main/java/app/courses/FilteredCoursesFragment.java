/*
 * Lists the courses of one category by reusing CourseListFragment and supplying only the server
 * request and what a course click opens.
 */
package app.courses;

import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.DataResponse;

import network.ApiClient;
import retrofit2.Call;

/**
 * The courses of one category, named by the tab's title. A course opens in the main screen.
 */
public class FilteredCoursesFragment extends CourseListFragment {
    /**
     * Sent as the category filter. It stays null when the system recreates the fragment through
     * the no-arg constructor.
     */
    public String title;

    public FilteredCoursesFragment() {
    }

    public FilteredCoursesFragment(String title) {
        this.title = title;
    }

    @Override
    protected Call<DataResponse<CourseModel>> request() {
        // Passes null as the first query argument and the title as the second.
        return ApiClient.getInstance().getApi().getCourses(null, title);
    }

    /** In the main screen, as CourseDetailFragment2. */
    @Override
    protected void openCourse() {
        ((MainActivity) requireActivity()).open(new CourseDetailFragment2());
    }
}
