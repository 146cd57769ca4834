/*
 * Click handler for the phone verification screen, with its action fixed by kind at construction.
 * Any kind other than 0 reads the entered code and submits it, with the activity's email, to
 * VerifyPhoneViewModel.
 */
package base;

import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.logical.science.R;
import com.tornevo.core.activity.VerifyPhoneNumberActivity;

import viewmodels.VerifyPhoneViewModel;

/**
 * The phone verification screen's clicks: kind 0 goes back, kind 1 has the server check the code.
 */
public class ActivityClickListener implements View.OnClickListener {
    public final VerifyPhoneNumberActivity activity;
    public final int kind;

    public ActivityClickListener(VerifyPhoneNumberActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // Kind 0 only closes the screen, without reading the input.
        if (kind == 0) {
            activity.finish();
            return;
        }
        String otp = activity.otpInput.getText().toString().trim();
        // A blank or whitespace-only code is stopped here with a toast and never reaches the
        // server.
        if (otp.isEmpty()) {
            Toast.makeText(activity, R.string.please_enter_otp, Toast.LENGTH_SHORT).show();
            return;
        }
        // The view model is scoped to the activity, so repeated clicks reuse one instance.
        new ViewModelProvider(activity).get(VerifyPhoneViewModel.class).verifyOtp(activity, activity.email, otp);
    }
}
