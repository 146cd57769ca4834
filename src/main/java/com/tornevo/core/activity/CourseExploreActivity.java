/*
 * CourseActivity host for VideoCourseDetailFragment. It adds openPayment, which starts a
 * PaymentViewModel payment with this activity as the listener, and resetToolbar, which restores
 * the title.
 */
package com.tornevo.core.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.logical.science.R;

import app.courses.VideoCourseDetailFragment;
import viewmodels.PaymentViewModel;

/**
 * Hosts a bought course's video screen, which pays from here.
 */
public class CourseExploreActivity extends CourseActivity {

    @Override
    protected Fragment createScreen() {
        return new VideoCourseDetailFragment();
    }

    public void openPayment(int courseId, int itemType, String courseName, double amount, FragmentActivity activity,
                            int studyMaterial, int book) {
        // Same call as BaseActivity.openCourse, but needs no cast because CourseActivity already
        // implements PaymentListener.
        new ViewModelProvider(this).get(PaymentViewModel.class)
                .initiatePayment(activity, this, amount, courseId, itemType, 0, studyMaterial, book);
    }

    public void resetToolbar() {
        // Puts the app name back as the title.
        setTitle(R.string.app_name);
    }
}
