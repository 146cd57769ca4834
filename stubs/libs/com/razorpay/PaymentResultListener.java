/*
 * Billing stand-in (the payment provider is a billing service that can't be had here): what the
 * activity that opened Checkout is told.
 */
package com.razorpay;

public interface PaymentResultListener {
    void onPaymentSuccess(String paymentId);

    void onPaymentError(int code, String description);
}
