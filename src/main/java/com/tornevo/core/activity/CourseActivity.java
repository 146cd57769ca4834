package com.tornevo.core.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.logical.science.R;

import app.courses.CourseDetailFragment;
import base.BaseActivity;
import listeners.PaymentListener;

/**
 * Hosts a course's screen, which pays from here.
 */
public class CourseActivity extends BaseActivity implements PaymentListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course);
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction().replace(R.id.content, createScreen()).commit();
    }

    protected Fragment createScreen() {
        return new CourseDetailFragment();
    }
}
