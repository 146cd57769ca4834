/*
 * Abstract tab that lists course names from a server call supplied by the subclass. onCreateView
 * inflates the list, starts request() and fills the list when the answer arrives. A tap stores the
 * chosen course in a CourseViewModel and then calls openCourse, which subclasses may override. A
 * 401 answer logs the user out.
 */
package app.courses;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.logical.science.R;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.DataResponse;

import java.util.ArrayList;
import java.util.List;

import app.viewmodel.CourseViewModel;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A tab of the class course screen: the names of the courses the server sends for request(). A
 * course opens in CourseActivity unless the tab says otherwise.
 */
public abstract class CourseListFragment extends BaseFragment {

    /**
     * Called on each onCreateView, so each call must return a new Call; a Retrofit Call can be
     * enqueued only once.
     */
    protected abstract Call<DataResponse<CourseModel>> request();

    /** Opens the selected course. */
    protected void openCourse() {
        startActivity(new Intent(requireContext(), CourseActivity.class));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_course_list, container, false);
        ListView list = view.findViewById(R.id.course_list);
        TextView empty = view.findViewById(R.id.course_list_empty);
        // The empty view shows while the list has no rows, including before the answer arrives.
        list.setEmptyView(empty);
        request().enqueue(new Callback<DataResponse<CourseModel>>() {
            @Override
            public void onResponse(@NonNull Call<DataResponse<CourseModel>> call, @NonNull Response<DataResponse<CourseModel>> response) {
                // The answer can arrive after the fragment has left its activity; without this
                // check requireContext below would throw.
                if (!isAdded()) return;
                // 401 ends the session through BaseFragment.logout instead of showing a list.
                if (response.code() == 401) {
                    logout();
                    return;
                }
                // A missing body is treated as no courses, which leaves the empty view showing.
                List<CourseModel> courses = response.body() != null ? response.body().getData() : new ArrayList<>();
                List<String> names = new ArrayList<>();
                for (CourseModel course : courses) names.add(course.getCourseName());
                list.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, names));
                list.setOnItemClickListener((parent, row, position, id) -> {
                    // The view model is scoped to this fragment, and the tapped course is stored
                    // before openCourse runs.
                    new ViewModelProvider(CourseListFragment.this).get(CourseViewModel.class).selectCourse(courses.get(position));
                    openCourse();
                });
                // Set after each answer but shown only when no names were added.
                empty.setText(R.string.no_data_available);
            }

            @Override
            public void onFailure(@NonNull Call<DataResponse<CourseModel>> call, @NonNull Throwable t) {
                // Any transport failure shows the server message in the empty view.
                if (isAdded()) empty.setText(R.string.server_not_responding);
            }
        });
        return view;
    }
}
