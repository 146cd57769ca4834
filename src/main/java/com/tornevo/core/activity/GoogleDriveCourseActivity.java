/*
 * CourseActivity variant hosting GoogleDriveCourseDetailFragment, with the payment callbacks
 * inherited from CourseActivity and BaseActivity.
 */
package com.tornevo.core.activity;

import androidx.fragment.app.Fragment;

import app.courses.GoogleDriveCourseDetailFragment;

/**
 * Hosts the chosen Google Drive course, which pays from here.
 */
public class GoogleDriveCourseActivity extends CourseActivity {

    @Override
    protected Fragment createScreen() {
        return new GoogleDriveCourseDetailFragment();
    }
}
