/*
 * Billing stand-in (the payment provider is a billing service that can't be had here): open()
 * takes the order and answers the activity that the payment did not complete. Only a test's own
 * call to answerPaid(true) makes it answer paid.
 */
package com.razorpay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class Checkout {
    public static final int PAYMENT_CANCELED = 0;

    private static boolean paid;

    /** For tests only. */
    public static void answerPaid(boolean answer) {
        paid = answer;
    }

    public void open(Activity activity, JSONObject options) {
        PaymentResultListener listener = (PaymentResultListener) activity;
        boolean answer = paid;
        new Handler(Looper.getMainLooper()).post(() -> {
            // The payment id is built from the order_id option instead of being issued by
            // Razorpay.
            if (answer) listener.onPaymentSuccess("pay_" + options.optString("order_id"));
            else listener.onPaymentError(PAYMENT_CANCELED, "Payment cancelled");
        });
    }
}
