/*
 * Read-only result of a coupon check: the code, the discount as a double and a message to show.
 */
package com.tornevo.core.model;

/**
 * An accepted coupon: the discount it gives on the price.
 */
public class DiscountModel {
    private String couponCode;
    /**
     * A number, unlike the string prices elsewhere; it reads 0.0 when unset.
     */
    private double discount;
    private String couponMessage;

    public String getCouponCode() {
        return couponCode;
    }

    public double getDiscount() {
        return discount;
    }

    public String getCouponMessage() {
        return couponMessage;
    }
}
