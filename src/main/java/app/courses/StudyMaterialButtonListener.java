/*
 * Handles both buttons of the study-material sheet with one class, told apart by action. Every tap
 * records the choice, then closes the sheet, then moves on to payment.
 */
package app.courses;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * The study-material offer: 0 adds it to the purchase, 1 skips it; either goes on to payment.
 */
public class StudyMaterialButtonListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;
    public final VideoCourseDetailFragment fragment;
    public final int action;

    public StudyMaterialButtonListener(BottomSheetDialog dialog, VideoCourseDetailFragment fragment, int action) {
        this.dialog = dialog;
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        // Inverts the button index into the stored option: action 0 stores 1, and every other
        // action stores 0.
        fragment.setSelectedOption(action == 0 ? 1 : 0);
        dialog.dismiss();
        fragment.showPaymentOptions();
    }
}
