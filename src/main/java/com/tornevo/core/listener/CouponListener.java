/*
 * Callback pair for a coupon dialog: the accepted coupon's DiscountModel, or notice that it was
 * rejected.
 */
package com.tornevo.core.listener;

import com.tornevo.core.model.DiscountModel;

/**
 * A screen whose coupon dialog reports the coupon accepted, or its rejection.
 */
public interface CouponListener {
    void onDiscountSelected(DiscountModel model);

    void onCouponRejected();
}
