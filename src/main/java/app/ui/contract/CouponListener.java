/*
 * Callback that receives the discount once a coupon has been applied.
 */
package app.ui.contract;

import com.tornevo.core.model.DiscountModel;

public interface CouponListener {
    void onDiscountApplied(DiscountModel discount);
}
