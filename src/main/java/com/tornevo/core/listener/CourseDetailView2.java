/*
 * Three separate entry points, so course details, FAQs and faculty can each arrive from their own
 * view model and be shown as each one loads.
 */
package com.tornevo.core.listener;

import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.FAQDataModel;
import com.tornevo.core.model.FacultyDataModel;

import java.util.List;

/**
 * A course screen fed by app.viewmodel.CourseViewModel and the FAQ and faculty view models.
 */
public interface CourseDetailView2 {
    void showCourse(CourseModel model);

    void showFaqs(List<FAQDataModel> faqModels);

    void showFaculty(List<FacultyDataModel> facultyModels);
}
