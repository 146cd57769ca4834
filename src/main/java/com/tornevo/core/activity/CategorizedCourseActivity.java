/*
 * CourseActivity variant that puts CourseDetailFragment3 into the content area in place of
 * CourseDetailFragment, keeping the inherited payment handling.
 */
package com.tornevo.core.activity;

import androidx.fragment.app.Fragment;

import app.courses.CourseDetailFragment3;

/**
 * A course host of its own kind, showing CourseDetailFragment3.
 */
public class CategorizedCourseActivity extends CourseActivity {

    @Override
    protected Fragment createScreen() {
        return new CourseDetailFragment3();
    }
}
