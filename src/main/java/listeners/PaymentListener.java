package listeners;

import com.razorpay.PaymentResultListener;

/**
 * An activity that starts payments and is told their outcome.
 */
public interface PaymentListener extends PaymentResultListener {
}
