/*
 * Receives featured and loaded course lists, and a signal when a course call fails.
 */
package app.ui.view;

import com.tornevo.core.model.CourseModel;

import java.util.List;

/**
 * Takes the course lists from app.viewmodel.CourseViewModel.
 */
public interface CourseListView {
    void showFeaturedCourses(List<CourseModel> courses);

    void onCoursesLoaded(List<CourseModel> courses);

    void showNoNetwork();
}
