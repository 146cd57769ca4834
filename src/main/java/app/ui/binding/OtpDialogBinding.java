package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import in.aabhasjindal.otptextview.OtpTextView;

/**
 * One binding for the layouts that share this name; dialog_otp_check here.
 */
public class OtpDialogBinding {
    public final LinearLayout root;
    public TextView cancelButton;
    public LinearLayout blockDateLayout;
    public TextView submitButton;
    public OtpTextView otpView;
    public TextView timer;
    public TextView otpMessage;

    /** dialog_otp_check. */
    public OtpDialogBinding(LinearLayout root, TextView cancelButton, LinearLayout blockDateLayout, TextView submitButton,
                            OtpTextView otpView, TextView timer, TextView otpMessage) {
        this.root = root;
        this.cancelButton = cancelButton;
        this.blockDateLayout = blockDateLayout;
        this.submitButton = submitButton;
        this.otpView = otpView;
        this.timer = timer;
        this.otpMessage = otpMessage;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
