/*
 * Implementers start payment and show or hide the progress dialog on request.
 */
package app.ui.contract;

/**
 * A course screen that pays in place, with a progress dialog meanwhile.
 */
public interface PaymentView {
    void startPayment();

    void showProgress();

    void hideProgress();
}
