/*
 * Shows an OTP entry screen: onCreate reads the email extra, creates a SessionManager, finds the
 * verify button, skip text and OTP field, and hands the back area and verify button to
 * ActivityClickListener. Tapping skip goes straight to MainActivity.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.logical.science.R;

import utils.SessionManager;

import viewmodels.VerifyPhoneViewModel;

import base.BaseActivity;
import base.ActivityClickListener;

import helpers.ViewBindingHelper;

public class VerifyPhoneNumberActivity extends BaseActivity{
    public static final int INITIAL_STATE = 0;
    public Button verifyButton;
    public TextView skipText;
    public EditText otpInput;
    public String email;
    public SessionManager presenter;

    /**
     * Finishing after starting MainActivity removes this screen from the back stack, so back from
     * the main screen does not return here.
     */
    public void navigateToMain() {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("Login", true);
        startActivity(new Intent(VerifyPhoneNumberActivity.this, MainActivity.class));
        finish();
    }


    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (ViewBindingHelper.secureWindow) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_verify_phone_number);
        VerifyPhoneViewModel viewModel = new ViewModelProvider(this).get(VerifyPhoneViewModel.class);
        // getStringExtra yields null when the intent has no "Email" extra.
        email = getIntent().getStringExtra("Email");
        presenter = new SessionManager(this);
        verifyButton = findViewById(R.id.verify_otp);
        skipText = findViewById(R.id.skip);
        otpInput = findViewById(R.id.otp);

        // INITIAL_STATE (0) tags the back area and 1 the verify button; ActivityClickListener gets
        // this activity and the code.
        findViewById(R.id.verify_pass_back_Layout).setOnClickListener(new ActivityClickListener(this, INITIAL_STATE));
        verifyButton.setOnClickListener(new ActivityClickListener(this, 1));


        skipText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigateToMain();
            }
        });

    }

}
