/*
 * Handles clicks on a course detail screen, choosing what to do from an action code fixed when the
 * listener is created. Code 0 builds the request-demo dialog and wires its buttons to codes 5 and
 * 6. Code 1 builds the payment bottom sheet and wires its coupon link, coupon submit and payment
 * row to codes 2, 3 and 4. Every view and dialog lives in the owner's public fields, so codes 2 to
 * 6 only work after the code that built their dialog has run.
 */
package app.courses;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.tornevo.core.model.DiscountRequestModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.logical.science.R;

/**
 * Each bound view gets its own instance: the int picks the branch in onClick, and the owner
 * supplies every view, dialog and view model that branch touches.
 */
public final class ActionClickListener implements View.OnClickListener {

    public final int action;
    public final CourseDetailFragment2 owner;

    public ActionClickListener(CourseDetailFragment2 owner, int action) {
        this.action = action;

        // The switch has only a default arm, so owner is stored for any action value.
        switch (action) {
            default:
                this.owner = owner;
                break;
        }
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0: {
                // A new dialog is built on each tap and overwrites the owner's demo fields, so
                // codes 5 and 6 act on the latest dialog.
                owner.demoDialog = new Dialog(owner.mainActivity);
                owner.demoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                owner.demoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                owner.demoDialog.setContentView(R.layout.dialog_request_demo);

                // These lookups must follow setContentView, because they search the dialog's
                // inflated layout.
                owner.demoInput = owner.demoDialog.findViewById(R.id.number);
                owner.submitRequestButton = owner.demoDialog.findViewById(R.id.submit_request);
                owner.cancelRequestButton = owner.demoDialog.findViewById(R.id.cancel_request);

                owner.demoDialog.show();

                owner.cancelRequestButton.setOnClickListener(new ActionClickListener(owner, 5));
                owner.submitRequestButton.setOnClickListener(new ActionClickListener(owner, 6));
                return;
            }
            case 1: {
                owner.bottomSheetDialog = new BottomSheetDialog(owner.getActivity(), 0);
                owner.bottomSheetDialog.setContentView(R.layout.dialog_payments);
                owner.bottomSheetDialog.setCanceledOnTouchOutside(true);

                owner.couponTitle = owner.bottomSheetDialog.findViewById(R.id.apply_coupon);
                owner.couponApplyLayout = owner.bottomSheetDialog.findViewById(R.id.coupon_layout);
                owner.couponInput = owner.bottomSheetDialog.findViewById(R.id.coupon_text);
                owner.submitCouponLayout = owner.bottomSheetDialog.findViewById(R.id.submit_coupon);
                owner.couponResultLayout = owner.bottomSheetDialog.findViewById(R.id.coupon_message_layout);
                owner.couponStatusIcon = owner.bottomSheetDialog.findViewById(R.id.coupon_icon);
                owner.couponStatus = owner.bottomSheetDialog.findViewById(R.id.coupon_message);

                // The view model is refreshed just before isCouponEnabled is read, so the coupon
                // link's visibility uses current state each time the sheet opens.
                owner.paymentViewModel.refresh();
                if (owner.paymentViewModel.isCouponEnabled()) {
                    owner.couponTitle.setVisibility(View.VISIBLE);
                } else {
                    owner.couponTitle.setVisibility(View.GONE);
                }

                owner.couponTitle.setOnClickListener(new ActionClickListener(owner, 2));
                owner.submitCouponLayout.setOnClickListener(new ActionClickListener(owner, 3));
                owner.bottomSheetDialog.findViewById(R.id.razorpay_layout).setOnClickListener(new ActionClickListener(owner, 4));

                if (!owner.bottomSheetDialog.isShowing()) {
                    owner.bottomSheetDialog.show();
                }

                return;
            }
            case 2: {
                // This needs case 1 to have filled couponApplyLayout; it only reveals the entry
                // field and sends nothing.
                owner.couponApplyLayout.setVisibility(View.VISIBLE);
                return;
            }
            case 3: {
                // An empty coupon box only shows a toast; any non-empty text is sent along with
                // the course id.
                if (owner.couponInput.getText().toString().isEmpty()) {
                    Toast.makeText(owner.mainActivity, owner.getActivity().getResources().getString(R.string.coupon_alert), Toast.LENGTH_SHORT).show();
                } else {
                    if (!owner.teacherMode) {
                        owner.paymentViewModel.applyCoupon(owner.fragment, new DiscountRequestModel(owner.couponInput.getText().toString(), "", "1", owner.course.getId()));
                    } else {
                        owner.paymentViewModel.applyCoupon(owner.fragment, new DiscountRequestModel(owner.couponInput.getText().toString(), "", "1", owner.course.getId()));
                    }
                }
                return;
            }
            case 4: {
                // The sheet is closed before the purchase starts; the three zeros pass to
                // purchaseCourse unchanged.
                owner.bottomSheetDialog.dismiss();
                owner.viewModel.purchaseCourse(owner.fragment, owner.course, 0, 0, 0);
                return;
            }
            case 5: {
                owner.demoDialog.dismiss();
                return;
            }
            // This arm runs for code 6 and for any other unmatched value. Only the character count
            // is checked: "9876543210" (10 characters) closes the dialog and requests a demo,
            // while "98765" (5 characters) shows the 10-digit toast and leaves the dialog open.
            default: {
                if (owner.demoInput.getText().toString().isEmpty()) {
                    Toast.makeText(owner.mainActivity, owner.mainActivity.getResources().getString(R.string.please_enter_your_phone_number_to_continue), Toast.LENGTH_LONG).show();
                } else {
                    if (owner.demoInput.getText().toString().length() == 10) {
                        owner.demoDialog.dismiss();
                        owner.viewModel.requestDemo(owner.fragment, owner.course.getId(), owner.demoInput.getText().toString());
                    } else {
                        Toast.makeText(owner.mainActivity, owner.mainActivity.getResources().getString(R.string.please_enter_10_digit_number), Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }

}
