/*
 * Declares what the course screen must do: show a course and its faculty, open and close the OTP
 * dialog, and start payment.
 */
package app.ui.contract;

import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.FacultyDataModel;

import java.util.List;

/**
 * The course screen with plans and add-ons (CourseDetailFragment3) as its view model and click
 * listeners drive it.
 */
public interface CourseDetailView2 {
    void bindCourse(CourseModel course);

    void setFacultyList(List<FacultyDataModel> facultyList);

    void showOtpDialog();

    void dismissOtpDialog();

    void launchPaymentActivity();
}
