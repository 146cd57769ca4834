/*
 * Activity that holds one course screen in R.id.content, chosen by createScreen. Subclasses
 * override createScreen to host other course fragments while keeping the payment handling and
 * addFragment.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.logical.science.R;

import app.courses.CourseDetailFragment;
import app.common.CourseHost;
import base.BaseActivity;
import listeners.PaymentListener;

/**
 * Hosts a course's screen, which pays from here.
 */
public class CourseActivity extends BaseActivity implements PaymentListener, CourseHost {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course);
        // Only on first creation; after recreation the fragment manager restores the screen
        // itself, and replacing it would throw away its saved state.
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction().replace(R.id.content, createScreen()).commit();
    }

    protected Fragment createScreen() {
        // Subclasses return a different fragment here; it is called only from onCreate.
        return new CourseDetailFragment();
    }

    /** Shows a step of the purchase in place of the course screen; back returns to it. */
    public void addFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).addToBackStack(null).commit();
    }
}
