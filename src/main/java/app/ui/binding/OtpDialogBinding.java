/*
 * Serves two unrelated layouts through two constructors: one takes the OTP dialog's views, the
 * other the demo list's views. Each constructor fills only its own group, so the other group stays
 * null. Callers must read only the fields of the layout they built.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import in.aabhasjindal.otptextview.OtpTextView;

/**
 * One binding for the layouts that share this name: dialog_otp_check and demo_fragment_layout.
 */
public class OtpDialogBinding {
    public final ViewGroup root;
    public TextView cancelButton;
    public LinearLayout blockDateLayout;
    public TextView submitButton;
    public OtpTextView otpView;
    public TextView timer;
    public TextView otpMessage;
    /**
     * The demo-list fields are all typed View, so callers cast them before using any list, refresh
     * or text methods.
     */
    public View floatingBuy;
    public View noDataText;
    public View noInternetText;
    public View recycler;
    public View swipeRefresh;
    public View title;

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

    /** demo_fragment_layout. */
    public OtpDialogBinding(ViewGroup root, View floatingBuy, View noDataText, View noInternetText, View recycler,
                            View swipeRefresh, View title) {
        this.root = root;
        this.floatingBuy = floatingBuy;
        this.noDataText = noDataText;
        this.noInternetText = noInternetText;
        this.recycler = recycler;
        this.swipeRefresh = swipeRefresh;
        this.title = title;
    }

    /**
     * Returns a ViewGroup for both layouts, since the OTP dialog's LinearLayout root is also a
     * ViewGroup.
     */
    public ViewGroup getRoot() {
        return root;
    }
}
