/*
 * TeacherDetailsActivity variant that hosts CourseDetailFragment2 built with true, keeping
 * purchaseCourse and the payment callbacks.
 */
package com.tornevo.core.activity;

import androidx.fragment.app.Fragment;

import app.courses.CourseDetailFragment2;

/**
 * The teacher's course screen in its second form (CourseDetailFragment2).
 */
public class UpTeacherDetailsActivity extends TeacherDetailsActivity {

    @Override
    protected Fragment createScreen() {
        return new CourseDetailFragment2(true);
    }
}
