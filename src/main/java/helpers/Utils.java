/*
 * Fills a bottom sheet dialog with the study material sheet's root view and sets whether a touch
 * outside closes it. It only sets these up and never shows the dialog.
 */
package helpers;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.ui.binding.StudyMaterialBinding;

public class Utils {

    /** Puts the sheet's layout into the dialog; cancelable closes it on a touch outside. */
    public static void setupDialog(StudyMaterialBinding binding, BottomSheetDialog dialog, boolean cancelable) {
        dialog.setContentView(binding.getRoot());
        dialog.setCanceledOnTouchOutside(cancelable);
    }
}
