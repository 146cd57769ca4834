/*
 * Adds the paid-course purchase steps to PaymentView's coupon and progress callbacks: showing
 * details, the OTP dialog and its verification, starting payment and opening the course.
 */
package listeners;

import com.tornevo.core.model.TeacherPaidCourseModel;

/**
 * The paid-course screen as app.viewmodel.CourseViewModel drives it.
 */
public interface CourseDetailView extends PaymentView {
    void showCourseDetails(TeacherPaidCourseModel course);

    void showOtpDialog();

    void onOtpVerified();

    void startPayment();

    void openTeacherCourse();
}
