/*
 * Handles every click on CourseDetailFragment3, choosing the action by the code fixed when the
 * listener was made. It reads and changes the fragment's public fields (player, dialogs, bindings,
 * sheets, course) directly, so those must already exist when a click arrives. Network steps run
 * through ApiClient with asynchronous callbacks, and the private send helper posts the demo
 * request and the code check, moving to the next dialog only on success. Payment steps dismiss the
 * open sheet before handing off to the fragment or PaymentViewModel.
 */
package app.courses;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import com.logical.science.R;
import com.tornevo.core.activity.CourseExploreActivity;
import com.tornevo.core.listener.CouponListener;
import com.tornevo.core.model.CoursePricingPlansModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.DiscountRequestModel;

import app.ui.listener.PricingPlanSheet;
import network.ApiClient;
import network.ListCallback;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * CourseDetailFragment3's clicks: 0 fullscreen, 1 and 3 the demo video, 2 buy (pricing plans),
 * 4 view the course, 5-7 the demo request (open, cancel, send), 8-9 its code (cancel, check),
 * 10 pays in full through the host, 13 through the screen, 11 pays the instalment, 12 apply the coupon, 14 go on from the add-ons.
 */
public class ButtonClickListener implements View.OnClickListener {
    public final CourseDetailFragment3 fragment;
    /**
     * Picks the case in onClick; any code without its own case runs the default.
     */
    public final int code;

    public ButtonClickListener(CourseDetailFragment3 fragment, int code) {
        this.fragment = fragment;
        this.code = code;
    }

    @Override
    public void onClick(View v) {
        CourseDetailFragment3 f = fragment;
        switch (code) {
            case 0:
                // Only LANDSCAPE counts as landscape, so from any other requested orientation,
                // including unspecified, the first tap goes to landscape.
                boolean landscape = f.requireActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                f.requireActivity().setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            case 1:
            case 3:
                // Toggles play and pause; with no player the tap does nothing.
                if (f.player != null) f.player.setPlayWhenReady(!f.player.getPlayWhenReady());
                break;
            case 2:
                // The sheet opens only after the plans arrive and is kept in pricingPlanSheet; on
                // error a toast is shown and nothing opens.
                ApiClient.getInstance().getApi().getPricingPlans(f.course.getId()).enqueue(new ListCallback<CoursePricingPlansModel>(
                        plans -> f.pricingPlanSheet = PricingPlanSheet.show(f.requireContext(), f.course, plans, f),
                        error -> Toast.makeText(f.getContext(), R.string.server_not_responding, Toast.LENGTH_SHORT).show()));
                break;
            case 4:
                f.startActivity(new Intent(f.requireContext(), CourseExploreActivity.class));
                break;
            case 5:
                f.showRequestDemoDialog();
                break;
            case 6:
                f.requestDemoDialog.dismiss();
                break;
            case 7:
                // The number is checked for length only: "98765" gets the ten-digit message, and
                // ten characters of any kind are sent.
                String number = f.requestDemoBinding.numberInput.getText().toString();
                if (number.isEmpty()) {
                    Toast.makeText(f.getContext(), R.string.please_enter_your_phone_number_to_continue, Toast.LENGTH_LONG).show();
                } else if (number.length() != 10) {
                    Toast.makeText(f.getContext(), R.string.please_enter_10_digit_number, Toast.LENGTH_LONG).show();
                } else {
                    // The demo dialog closes before the request, and showOtpDialog runs only when
                    // the server answers with success.
                    f.requestDemoDialog.dismiss();
                    send("requestDemo", "number", number, f::showOtpDialog);
                }
                break;
            case 8:
                f.otpDialog.dismiss();
                break;
            case 9:
                // The code typed into otpView is sent for this course; the code dialog closes only
                // on success.
                send("verifyDemoOtp", "otp", f.otpBinding.otpView.getOTP(), f::dismissOtpDialog);
                break;
            case 10:
                // Every payment path closes the sheet before handing off.
                f.dismissSheet();
                f.launchPaymentActivity();
                break;
            case 11:
                f.dismissSheet();
                f.paymentViewModel.payInstallment(f.requireActivity(), f.course, f.studyMaterialSelected, f.bookSelected);
                break;
            case 13:
                f.dismissSheet();
                f.startPayment();
                break;
            case 12:
                // Trimmed first, so input of spaces only counts as empty and nothing is sent.
                String coupon = ((EditText) f.installmentBinding.couponInput).getText().toString().trim();
                if (coupon.isEmpty()) {
                    Toast.makeText(f.getContext(), R.string.coupon_alert, Toast.LENGTH_SHORT).show();
                    break;
                }
                // Progress is shown before the request; the rejection path hides it here, while
                // acceptance hands off to onDiscountApplied.
                f.showProgress();
                f.paymentViewModel.applyCoupon(new CouponListener() {
                    @Override
                    public void onDiscountSelected(DiscountModel model) {
                        f.onDiscountApplied(model);
                    }

                    @Override
                    public void onCouponRejected() {
                        f.hideProgress();
                        Toast.makeText(f.getContext(), R.string.invalid_coupon, Toast.LENGTH_SHORT).show();
                    }
                }, new DiscountRequestModel(coupon, "", "1", f.course.getId()));
                break;
            default:
                // Code 14 and any other unlisted code close the add-on sheet and open the
                // instalment sheet.
                f.upSellSheet.dismiss();
                f.showInstallmentSheet();
                break;
        }
    }

    /** The demo request or its code check, for this course; then goes on. */
    private void send(String call, String field, String value, Runnable then) {
        // The body holds courseId plus one named field, e.g. {"courseId": id, "number":
        // "9876543210"}.
        JsonObject request = new JsonObject();
        request.addProperty("courseId", fragment.course.getId());
        request.addProperty(field, value);
        // Any call name other than "requestDemo" goes to verifyDemoOtp.
        Call<JsonObject> sent = "requestDemo".equals(call) ? ApiClient.getInstance().getApi().requestDemo(request)
                : ApiClient.getInstance().getApi().verifyDemoOtp(request);
        sent.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> c, @NonNull Response<JsonObject> response) {
                // Only a 2xx answer moves on; any other status shows a toast, and the current
                // dialog state stays as it was.
                if (response.isSuccessful()) then.run();
                else Toast.makeText(fragment.getContext(), R.string.no_response_from_server, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> c, @NonNull Throwable t) {
                Toast.makeText(fragment.getContext(), R.string.server_not_responding, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
