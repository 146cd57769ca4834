/*
 * Calls a course screen receives around a payment: one to begin it, and one each for when it fails
 * or is dismissed.
 */
package com.tornevo.core.listener;

/**
 * A course screen that starts a payment and hears how it ended.
 */
public interface PaymentView {
    void startPaymentFlow();

    void onPaymentFailed();

    void onPaymentDismissed();
}
