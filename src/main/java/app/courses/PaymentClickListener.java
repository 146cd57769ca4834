/*
 * Acts on taps in the video course screen's player and payment sheet, each instance fixed to one
 * action by its number. It reaches into the fragment for the player, the mute preference, the
 * coupon field and the view model. Every payment action dismisses the payments sheet before it
 * continues.
 */
package app.courses;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.exoplayer2.ui.PlayerView;
import com.logical.science.R;
import com.tornevo.core.model.DiscountRequestModel;

/**
 * The video course screen's player and payment-sheet clicks: 0 plays the demo, 1 mutes or unmutes
 * it, 2 pauses, 3 plays; 4 applies the coupon, 5 pays in full through the screen's own flow, 6
 * through the host, 7 pays the instalment.
 */
public class PaymentClickListener implements View.OnClickListener {
    public final VideoCourseDetailFragment fragment;
    public final int action;

    public PaymentClickListener(VideoCourseDetailFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        VideoCourseDetailFragment f = fragment;
        switch (action) {
            case 0:
                ((PlayerView) f.binding.simpleExoPlayerView).setVisibility(View.VISIBLE);
                // The player can still be null, so the view is shown even when nothing starts
                // playing.
                if (f.getExoPlayer() != null) f.getExoPlayer().play();
                break;
            case 1:
                // VIDEO_MUTE defaults to false, so with nothing stored the first tap passes true.
                f.setMuted(!f.sharedPreferences.getBoolean("VIDEO_MUTE", false));
                break;
            case 2:
                if (f.getExoPlayer() != null) f.getExoPlayer().pause();
                break;
            case 3:
                if (f.getExoPlayer() != null) f.getExoPlayer().play();
                break;
            case 4:
                // Trimmed, so a coupon of only spaces counts as empty and raises the alert without
                // a request.
                String code = ((EditText) f.paymentsBinding.couponInput).getText().toString().trim();
                if (code.isEmpty()) {
                    Toast.makeText(f.getContext(), R.string.coupon_alert, Toast.LENGTH_SHORT).show();
                } else {
                    // The progress dialog goes up before the asynchronous coupon request.
                    f.showProgressDialog();
                    // The request carries the entered code, an empty string, "1" and the course
                    // id, in that order.
                    f.paymentViewModel.applyCoupon(f, new DiscountRequestModel(code, "", "1", f.getCourseModel().getId()));
                }
                break;
            case 5:
                f.getPaymentsDialog().dismiss();
                f.startPaymentFlow();
                break;
            case 6:
                f.getPaymentsDialog().dismiss();
                // Action 6 calls the fragment's onPaymentFailed after dismissing the sheet.
                f.onPaymentFailed();
                break;
            // Covers action 7 and any other number. The installment request gets the activity, the
            // course, the selected option and 0.
            default:
                f.getPaymentsDialog().dismiss();
                f.paymentViewModel.payInstallment(f.requireActivity(), f.getCourseModel(), f.getSelectedOption(), 0);
                break;
        }
    }
}
