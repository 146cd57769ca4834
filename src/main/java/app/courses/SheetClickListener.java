/*
 * Records the choices made on the study-material and book offer sheets in the course fragment's
 * flags. It always closes the sheet that was tapped. Adding the book opens its purchase; every
 * other choice moves on to the installment sheet.
 */
package app.courses;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * The study-material and book offers: 0 adds the study material, 1 skips it, 2 adds the book (its
 * own purchase), 3 skips it; then the payment sheet.
 */
public class SheetClickListener implements View.OnClickListener {
    public final CourseDetailFragment3 fragment;
    public final BottomSheetDialog dialog;
    public final int code;

    public SheetClickListener(CourseDetailFragment3 fragment, BottomSheetDialog dialog, int code) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.code = code;
    }

    @Override
    public void onClick(View v) {
        // The tapped sheet closes before the next step opens.
        dialog.dismiss();
        // Codes 0 and 1 set the study-material flag, and code 3 clears the book flag. No code
        // changes both flags.
        if (code == 0) fragment.studyMaterialSelected = 1;
        if (code == 1) fragment.studyMaterialSelected = 0;
        if (code == 3) fragment.bookSelected = 0;
        // Only code 2 goes to the book purchase instead of the installment sheet.
        if (code == 2) {
            fragment.bookSelected = 1;
            fragment.openBookPurchase();
        } else {
            fragment.showInstallmentSheet();
        }
    }
}
