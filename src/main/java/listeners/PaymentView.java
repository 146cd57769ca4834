/*
 * A coupon-checking screen: showProgress and hideProgress toggle its busy state, and
 * showCouponResult carries the outcome.
 */
package listeners;

import com.tornevo.core.model.DiscountModel;

/**
 * A screen that checks coupons through viewmodels.PaymentViewModel.
 */
public interface PaymentView {
    /** The accepted coupon, or null when it was not accepted. */
    void showCouponResult(DiscountModel result);

    void showProgress();

    void hideProgress();
}
