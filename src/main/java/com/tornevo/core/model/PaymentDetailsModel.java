/*
 * Immutable pair of strings for the payment sheet; both fields are public finals set once.
 */
package com.tornevo.core.model;

/**
 * What the payment sheet shows above the price: the course's price line and picture.
 */
public class PaymentDetailsModel {
    public final String priceKicker;
    public final String thumbnail;

    public PaymentDetailsModel(String priceKicker, String thumbnail) {
        this.priceKicker = priceKicker;
        this.thumbnail = thumbnail;
    }
}
