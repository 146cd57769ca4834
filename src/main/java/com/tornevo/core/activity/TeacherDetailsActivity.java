/*
 * CourseActivity variant that hosts CourseDetailFragment built with true. It offers
 * purchaseCourse, which starts a PaymentViewModel payment reporting back to this activity;
 * UpTeacherDetailsActivity inherits both.
 */
package com.tornevo.core.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.courses.CourseDetailFragment;
import viewmodels.PaymentViewModel;

/**
 * A teacher's view of a course, who buys it from here.
 */
public class TeacherDetailsActivity extends CourseActivity {

    @Override
    protected Fragment createScreen() {
        return new CourseDetailFragment(true);
    }

    public void purchaseCourse(int courseId, int itemType, String courseName, double amount, FragmentActivity activity,
                               int studyMaterial, int book) {
        // Same arguments as CourseExploreActivity.openPayment, with this activity as the
        // PaymentListener.
        new ViewModelProvider(this).get(PaymentViewModel.class)
                .initiatePayment(activity, this, amount, courseId, itemType, 0, studyMaterial, book);
    }
}
