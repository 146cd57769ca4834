/*
 * Inflates the installment sheet and looks up its coupon and payment views once, in the private
 * constructor, so inflate is the only way to create one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.logical.science.R;

/**
 * dialog_installment: the payment sheet with its coupon row and payment options.
 */
public class InstallmentSheetBinding {
    public final View root;
    public final View applyCoupon;
    /**
     * couponInput, payNowLayout and fullPaymentLayout are typed Object, so callers must cast them
     * before use. An id missing from the layout leaves its field null.
     */
    public final Object couponInput;
    public final TextView couponText;
    public final View couponAppliedLayout;
    public final Object payNowLayout;
    public final Object fullPaymentLayout;
    public final View installmentLayout;

    private InstallmentSheetBinding(View root) {
        this.root = root;
        applyCoupon = root.findViewById(R.id.apply_coupon);
        couponInput = root.findViewById(R.id.coupon_input);
        couponText = root.findViewById(R.id.coupon_text);
        couponAppliedLayout = root.findViewById(R.id.coupon_applied_layout);
        payNowLayout = root.findViewById(R.id.pay_now_layout);
        fullPaymentLayout = root.findViewById(R.id.full_payment_layout);
        installmentLayout = root.findViewById(R.id.installment_layout);
    }

    public static InstallmentSheetBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's own layout_ attributes are not applied, so the sheet's
        // container decides its size.
        return new InstallmentSheetBinding(inflater.inflate(R.layout.dialog_installment, null, false));
    }

    public View getRoot() {
        return root;
    }
}
