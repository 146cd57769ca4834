/*
 * Handles clicks from several views of CourseDetailFragment with one listener type; the action
 * number given at construction picks what a click does. It reads and changes the fragment's public
 * fields directly, including its dialogs, edit texts, layouts, sheet and view models, so the
 * fragment must have set those fields before a click arrives. Phone numbers and coupon codes are
 * checked here before any view model request is made.
 */
package app.courses;

import android.view.View;
import android.widget.Toast;

import com.tornevo.core.model.DiscountRequestModel;
import com.logical.science.R;

/**
 * Click handler for the demo, coupon and payment views of CourseDetailFragment, chosen by action.
 */
public final class DiscountClickListener implements View.OnClickListener {

    public final CourseDetailFragment fragment;
    /**
     * Picks the branch in onClick: 0 to 3 each have a case, and every other value, negatives
     * included, takes the purchase path.
     */
    public final int action;

    public DiscountClickListener(CourseDetailFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: fragment.demoDialog.dismiss(); break;
            case 1:
                if(fragment.demoNumberEdit.getText().toString().isEmpty()){
                    Toast.makeText(fragment.courseActivity, fragment.courseActivity.getResources().getString(R.string.please_enter_your_phone_number_to_continue), Toast.LENGTH_LONG).show();
                }
                else{
                    // Only the character count is tested, so any ten characters pass this check;
                    // nine or eleven characters show the ten-digit toast instead.
                    if (fragment.demoNumberEdit.getText().toString().length() == 10) {
                        fragment.demoDialog.dismiss();
                        fragment.viewModel.requestDemo(fragment.fragment, fragment.course.getId(), fragment.demoNumberEdit.getText().toString());
                    } else {
                        Toast.makeText(fragment.courseActivity, fragment.courseActivity.getResources().getString(R.string.please_enter_10_digit_number), Toast.LENGTH_LONG).show();
                    }

                }
                break;
            case 2:
                fragment.discountLayout.setVisibility(View.VISIBLE);
                break;
            case 3:
                if (fragment.discountEditText.getText().toString().isEmpty()) {
                    Toast.makeText(fragment.getActivity(), fragment.getActivity().getResources().getString(R.string.coupon_alert), Toast.LENGTH_SHORT).show();
                } else {
                    // The coupon request is built from the typed code, an empty string, "1" and
                    // the course id, and is sent only when the code is non-empty.
                    fragment.paymentViewModel.applyCoupon(fragment.fragment, new DiscountRequestModel(fragment.discountEditText.getText().toString(), "", "1", fragment.course.getId()));
                }
                break;
            default:
                fragment.paymentBottomSheet.dismiss();
                fragment.viewModel.purchaseCourse(fragment.fragment, fragment.course, 0, 0, 0);
                break;
        }
    }
}
