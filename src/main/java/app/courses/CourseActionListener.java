/*
 * Click handler with two modes, chosen by the constructor used. Built with only the Google Drive
 * fragment, it runs that screen's payment flow through the fields it fills on the fragment: case 0
 * builds the payment sheet and wires its buttons to new listeners for cases 1 and 4. Built with a
 * CourseDetailFragment3 and a course, it either opens the course's demo PDF or calls the static
 * send for EMI or enrolment. send is shared with CourseButtonListener.
 */
package app.courses;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonObject;
import com.logical.science.R;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.DiscountRequestModel;

import listeners.PaymentListener;
import network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The Google Drive course screen's clicks: 0 opens the payment sheet, 1 applies its coupon, 2
 * closes the demo dialog, 3 sends the demo request, 4 pays. On CourseDetailFragment3's course: 0
 * asks the server for EMI, 1 enrols in the free course there, 2 opens the demo PDF.
 */
public class CourseActionListener implements View.OnClickListener {
    /**
     * Set only by the first constructor and null in the second mode.
     */
    public GoogleDriveCourseDetailFragment fragment;
    /**
     * A non-null value selects the second mode in onClick.
     */
    public CourseDetailFragment3 courseFragment;
    public CourseModel course;
    /**
     * Means different things in the two modes; see the class comment.
     */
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
            // Opens the PDF link with ACTION_VIEW, leaving it to whichever app can handle it.
            if (action == 2) {
                courseFragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(course.getCourseDemoPdf())));
            } else {
                // Actions 0 and 1 become an EMI request and an enrolment in send; the early return
                // keeps the Drive switch from running.
                send(courseFragment, course.getId(), action);
            }
            return;
        }
        GoogleDriveCourseDetailFragment f = fragment;
        switch (action) {
            case 0:
                // A new sheet is built on every tap, and its views are stored on the fragment so
                // the coupon click (case 1) and payment click (4) can read them later.
                f.bottomSheet = new BottomSheetDialog(f.requireActivity(), 0);
                f.bottomSheet.setContentView(R.layout.dialog_payments);
                f.couponContainer = f.bottomSheet.findViewById(R.id.coupon_layout);
                f.couponInput = f.bottomSheet.findViewById(R.id.coupon_text);
                // Points at the same coupon_layout view as couponContainer.
                f.couponApplyLayout = f.bottomSheet.findViewById(R.id.coupon_layout);
                f.couponResultLayout = f.bottomSheet.findViewById(R.id.coupon_message_layout);
                f.couponIcon = f.bottomSheet.findViewById(R.id.coupon_icon);
                f.couponText = f.bottomSheet.findViewById(R.id.coupon_message);
                // Refreshed before isCouponEnabled is read, so the coupon button reflects the
                // current payment state.
                f.paymentViewModel.refresh();
                View applyCoupon = f.bottomSheet.findViewById(R.id.apply_coupon);
                applyCoupon.setVisibility(f.paymentViewModel.isCouponEnabled() ? View.VISIBLE : View.GONE);
                // The apply button only reveals the coupon field; submit_coupon sends it.
                applyCoupon.setOnClickListener(view -> f.couponContainer.setVisibility(View.VISIBLE));
                f.bottomSheet.findViewById(R.id.submit_coupon).setOnClickListener(new CourseActionListener(f, 1));
                f.bottomSheet.findViewById(R.id.razorpay_layout).setOnClickListener(new CourseActionListener(f, 4));
                f.bottomSheet.show();
                break;
            case 1:
                // Only an empty field is refused; the text is sent as typed, without trimming.
                if (f.couponInput.getText().toString().isEmpty())
                    Toast.makeText(f.getActivity(), R.string.coupon_alert, Toast.LENGTH_SHORT).show();
                else
                    f.paymentViewModel.applyCoupon(f, new DiscountRequestModel(f.couponInput.getText().toString(), "", "1", f.course.getId()));
                break;
            case 2:
                f.demoDialog.dismiss();
                break;
            case 3:
                // Same checks as the other demo form: empty, then exactly ten characters.
                String number = f.numberInput.getText().toString();
                if (number.isEmpty()) {
                    Toast.makeText(f.getActivity(), R.string.please_enter_your_phone_number_to_continue, Toast.LENGTH_LONG).show();
                } else if (number.length() != 10) {
                    Toast.makeText(f.getActivity(), R.string.please_enter_10_digit_number, Toast.LENGTH_LONG).show();
                } else {
                    f.demoDialog.dismiss();
                    // The request goes through the fragment's CourseViewModel, with the fragment
                    // receiving the result.
                    f.courseViewModel.requestDemo(f, f.course.getId(), number);
                }
                break;
            default:
                f.bottomSheet.dismiss();
                // The payable amount is worked out from the course price, taking any applied
                // coupon into account.
                double amount = f.paymentViewModel.getPayableAmount(f.course.getPrice());
                // Teachers buy through teacherActivity, and others pay through PaymentViewModel
                // with the host activity as the PaymentListener; both parse the course id as an
                // int, which throws NumberFormatException if it is not numeric.
                if (f.fromTeacher)
                    f.teacherActivity.purchaseCourse(Integer.parseInt(f.course.getId()), 1, f.course.getTitle(), amount, f.getActivity(), 0, 0);
                else
                    f.paymentViewModel.initiatePayment(f.getActivity(), (PaymentListener) f.getActivity(), amount,
                            Integer.parseInt(f.course.getId()), 1, 0, 0, 0);
                break;
        }
    }

    /** Sends the EMI request (0) or the free course's enrolment (1) for the session's user; the toast follows the answer. */
    static void send(BaseFragment fragment, String courseId, int action) {
        // The body has the course id and the session's user id.
        JsonObject request = new JsonObject();
        request.addProperty("courseId", courseId);
        request.addProperty("userId", fragment.loginManager.getUserId());
        // Action 0 calls requestEmi, and any other value calls enrol.
        Call<JsonObject> call = action == 0 ? ApiClient.getInstance().getApi().requestEmi(request)
                : ApiClient.getInstance().getApi().enrol(request);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> c, @NonNull Response<JsonObject> response) {
                // The toast reports the outcome: a non-2xx answer gives no_response_from_server, a
                // success gives emi_requested for 0 and enrolled otherwise.
                Toast.makeText(fragment.getContext(), !response.isSuccessful() ? R.string.no_response_from_server
                        : action == 0 ? R.string.emi_requested : R.string.enrolled, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> c, @NonNull Throwable t) {
                Toast.makeText(fragment.getContext(), R.string.server_not_responding, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
