package app.courses;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.logical.science.R;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.DiscountRequestModel;

import listeners.PaymentListener;

/**
 * The Google Drive course screen's clicks: 0 opens the payment sheet, 1 applies its coupon, 2
 * closes the demo dialog, 3 sends the demo request, 4 pays. On CourseDetailFragment3's course: 0
 * asks for EMI, 1 enrols in the free course, 2 opens the demo PDF.
 */
public class CourseActionListener implements View.OnClickListener {
    public GoogleDriveCourseDetailFragment fragment;
    public CourseDetailFragment3 courseFragment;
    public CourseModel course;
    public final int action;

    public CourseActionListener(GoogleDriveCourseDetailFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    public CourseActionListener(CourseDetailFragment3 courseFragment, CourseModel course, int action) {
        this.courseFragment = courseFragment;
        this.course = course;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        if (courseFragment != null) {
            if (action == 2) {
                courseFragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(course.getCourseDemoPdf())));
            } else {
                Toast.makeText(courseFragment.getContext(), action == 0 ? R.string.emi_requested : R.string.enrolled,
                        Toast.LENGTH_SHORT).show();
            }
            return;
        }
        GoogleDriveCourseDetailFragment f = fragment;
        switch (action) {
            case 0:
                f.bottomSheet = new BottomSheetDialog(f.requireActivity(), 0);
                f.bottomSheet.setContentView(R.layout.dialog_payments);
                f.couponContainer = f.bottomSheet.findViewById(R.id.coupon_layout);
                f.couponInput = f.bottomSheet.findViewById(R.id.coupon_text);
                f.couponApplyLayout = f.bottomSheet.findViewById(R.id.coupon_layout);
                f.couponResultLayout = f.bottomSheet.findViewById(R.id.coupon_message_layout);
                f.couponIcon = f.bottomSheet.findViewById(R.id.coupon_icon);
                f.couponText = f.bottomSheet.findViewById(R.id.coupon_message);
                View applyCoupon = f.bottomSheet.findViewById(R.id.apply_coupon);
                applyCoupon.setVisibility(f.paymentViewModel.isCouponEnabled() ? View.VISIBLE : View.GONE);
                applyCoupon.setOnClickListener(view -> f.couponContainer.setVisibility(View.VISIBLE));
                f.bottomSheet.findViewById(R.id.submit_coupon).setOnClickListener(new CourseActionListener(f, 1));
                f.bottomSheet.findViewById(R.id.razorpay_layout).setOnClickListener(new CourseActionListener(f, 4));
                f.bottomSheet.show();
                break;
            case 1:
                if (f.couponInput.getText().toString().isEmpty())
                    Toast.makeText(f.getActivity(), R.string.coupon_alert, Toast.LENGTH_SHORT).show();
                else
                    f.paymentViewModel.applyCoupon(f, new DiscountRequestModel(f.couponInput.getText().toString(), "", "1", f.course.getId()));
                break;
            case 2:
                f.demoDialog.dismiss();
                break;
            case 3:
                String number = f.numberInput.getText().toString();
                if (number.isEmpty()) {
                    Toast.makeText(f.getActivity(), R.string.please_enter_your_phone_number_to_continue, Toast.LENGTH_LONG).show();
                } else if (number.length() != 10) {
                    Toast.makeText(f.getActivity(), R.string.please_enter_10_digit_number, Toast.LENGTH_LONG).show();
                } else {
                    f.demoDialog.dismiss();
                    f.courseViewModel.requestDemo(f, f.course.getId(), number);
                }
                break;
            default:
                f.bottomSheet.dismiss();
                double amount = f.paymentViewModel.getPayableAmount(f.course.getPrice());
                if (f.fromTeacher)
                    f.teacherActivity.purchaseCourse(Integer.parseInt(f.course.getId()), 1, f.course.getTitle(), amount, f.getActivity(), 0, 0);
                else
                    f.paymentViewModel.initiatePayment(f.getActivity(), (PaymentListener) f.getActivity(), amount,
                            Integer.parseInt(f.course.getId()), 1, 0, 0, 0);
                break;
        }
    }
}
