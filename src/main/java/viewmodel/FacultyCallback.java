/*
 * Adapts the list callback to the course detail view, so showFaculty runs on both paths: with the
 * loaded list, or with an empty list for any error code.
 */
package viewmodel;

import com.tornevo.core.listener.CourseDetailView2;
import com.tornevo.core.model.FacultyDataModel;

import java.util.ArrayList;

import network.ListCallback;

/**
 * Hands the server's faculty list to the course screen; a failed load shows an empty one.
 */
public class FacultyCallback extends ListCallback<FacultyDataModel> {
    public FacultyCallback(CourseDetailView2 view, boolean refresh, FacultyViewModel viewModel) {
        super(view::showFaculty, code -> view.showFaculty(new ArrayList<>()));
    }
}
