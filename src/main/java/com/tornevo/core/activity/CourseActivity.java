package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.logical.science.R;

import app.courses.CourseDetailFragment;
import base.BaseActivity;
import listeners.PaymentListener;

/**
 * Hosts a course's screen and reports the outcome of its payment.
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

    @Override
    public void onPaymentSuccess(String paymentId) {
        Toast.makeText(this, R.string.payment_successful, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onPaymentError(int code, String description) {
        Toast.makeText(this, getString(R.string.payment_not_completed, description), Toast.LENGTH_LONG).show();
    }
}
