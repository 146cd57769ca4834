/*
 * Runs the coupon and payment flow for courses around one shared field, discount. applyCoupon sets
 * it from each server answer, getPayableAmount subtracts it, initiatePayment sends its code with
 * the order, and refresh drops it. A payment first creates an order on the server; only a
 * successful reply opens Checkout, with the order id and the amount in paise. Earlier errors go to
 * the PaymentListener.
 */
package viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.AndroidViewModel;

import com.google.gson.JsonObject;
import com.razorpay.Checkout;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.DataItem;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.DiscountRequestModel;

import org.json.JSONException;
import org.json.JSONObject;

import app.viewmodel.CourseViewModel;
import com.tornevo.core.listener.CouponListener;
import listeners.PaymentListener;
import listeners.PaymentView;
import logging.AppLogger;
import network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import utils.AppUtils;
import utils.SessionManager;

/**
 * Coupons and payments. An accepted coupon lowers the payable amount; a payment is an order on
 * the server (option 0 the full price, 1 an instalment) handed to the payment provider (com.razorpay.Checkout), whose outcome goes to the
 * paying activity.
 */
public class PaymentViewModel extends AndroidViewModel {
    /**
     * Null means no coupon applies. Every coupon answer overwrites it, and it is kept across
     * payments until refresh.
     */
    public DiscountModel discount;

    public PaymentViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Reads the coupon_enabled flag from the app's preferences.
     */
    public boolean isCouponEnabled() {
        return CourseViewModel.setting(AppUtils.getPreferences(getApplication()), "coupon_enabled");
    }

    /** Only a signed-in user is offered a coupon. */
    public boolean isLoggedIn() {
        return SessionManager.isLoggedIn();
    }

    /** Back on screen or a new payment sheet: a coupon applied before no longer counts. */
    public void refresh() {
        discount = null;
    }

    /** The price less the accepted coupon's discount. */
    public double getPayableAmount(String price) {
        // A non-numeric price makes parseDouble throw. The result is clamped at zero: a price of
        // 500 with a discount of 600 gives 0, and with 100 gives 400.
        double amount = Double.parseDouble(price);
        return discount == null ? amount : Math.max(0, amount - discount.getDiscount());
    }

    public void applyCoupon(PaymentView view, DiscountRequestModel request) {
        // No matching hide call is made here; showCouponResult is the only signal that the check
        // finished.
        view.showProgress();
        ApiClient.getInstance().getApi().applyCoupon(request).enqueue(new Callback<DataItem<DiscountModel>>() {
            @Override
            public void onResponse(@NonNull Call<DataItem<DiscountModel>> call, @NonNull Response<DataItem<DiscountModel>> response) {
                // Any answer without a body, such as a 400, sets discount to null and reports
                // null. A network failure reports null but leaves discount as it was.
                discount = response.isSuccessful() && response.body() != null ? response.body().getData() : null;
                view.showCouponResult(discount);
            }

            @Override
            public void onFailure(@NonNull Call<DataItem<DiscountModel>> call, @NonNull Throwable t) {
                view.showCouponResult(null);
            }
        });
    }

    /** The same check for a screen that takes the accepted coupon as a CouponListener. */
    public void applyCoupon(CouponListener listener, DiscountRequestModel request) {
        ApiClient.getInstance().getApi().applyCoupon(request).enqueue(new Callback<DataItem<DiscountModel>>() {
            @Override
            public void onResponse(@NonNull Call<DataItem<DiscountModel>> call, @NonNull Response<DataItem<DiscountModel>> response) {
                discount = response.isSuccessful() && response.body() != null ? response.body().getData() : null;
                // A null discount counts as a rejection, so the listener gets exactly one of the
                // two calls per answer.
                if (discount != null) listener.onDiscountSelected(discount);
                else listener.onCouponRejected();
            }

            @Override
            public void onFailure(@NonNull Call<DataItem<DiscountModel>> call, @NonNull Throwable t) {
                // A network failure is also a rejection, but discount keeps its previous value.
                listener.onCouponRejected();
            }
        });
    }

    /** Places the order for the course's instalment (option 1) and opens its payment. */
    public void payInstallment(FragmentActivity activity, CourseModel course, int studyMaterial, int book) {
        // The activity must implement PaymentListener or the cast throws. The instalment string
        // goes through getPayableAmount, so an accepted coupon lowers it. Item type and option are
        // both 1, and the course id must parse as an int.
        initiatePayment(activity, (PaymentListener) activity, getPayableAmount(course.getInstallmentAmount()),
                Integer.parseInt(course.getId()), 1, 1, studyMaterial, book);
    }

    /** Places the order for the item on the server and opens the payment for it. */
    public void initiatePayment(FragmentActivity activity, PaymentListener listener, double amount, int itemId,
                                int itemType, int option, int studyMaterial, int book) {
        JsonObject order = new JsonObject();
        order.addProperty("itemId", itemId);
        order.addProperty("itemType", itemType);
        order.addProperty("amount", amount);
        order.addProperty("option", option);
        order.addProperty("studyMaterial", studyMaterial);
        order.addProperty("book", book);
        // couponCode is added only while a discount is held.
        if (discount != null) order.addProperty("couponCode", discount.getCouponCode());
        ApiClient.getInstance().getApi().createOrder(order).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                if (!response.isSuccessful() || response.body() == null) {
                    // On an HTTP error the status and message go to the listener and Checkout is
                    // not opened.
                    listener.onPaymentError(response.code(), response.message());
                    return;
                }
                try {
                    JSONObject options = new JSONObject();
                    // Checkout gets the order id that the server returns under data.id.
                    options.put("order_id", response.body().getAsJsonObject("data").get("id").getAsString());
                    // The amount is sent in paise, rounded: 499.99 becomes 49999.
                    options.put("amount", Math.round(amount * 100));
                    options.put("currency", "INR");
                    new Checkout().open(activity, options);
                } catch (JSONException e) {
                    // A JSONException is only logged; the listener is not told.
                    AppLogger.log("initiatePayment: " + e);
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                // Transport failures use code 0. A null message becomes the text "null" through
                // valueOf.
                listener.onPaymentError(0, String.valueOf(t.getMessage()));
            }
        });
    }
}
