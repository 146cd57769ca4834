/*
 * Base for the app's fragments, giving them shared state and helpers. onAttach sets the context,
 * the preferences and a SessionManager, and onCreate takes the activity-scoped PaymentViewModel,
 * so these fields are null before those callbacks run. onResume calls refreshActivityTitle for
 * subclasses to override. The helpers cover a blocking progress dialog, showing an accepted coupon
 * in the payment sheet, and a logout that clears the session and restarts at MainActivity with a
 * fresh task.
 */
package app.courses;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import androidx.fragment.app.Fragment;

import com.logical.science.R;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.DiscountModel;

import app.ui.binding.InstallmentSheetBinding;

import network.ApiClient;
import utils.AppUtils;
import utils.SessionManager;
import viewmodels.PaymentViewModel;

/**
 * Base of the app's screens.
 */
public abstract class BaseFragment extends Fragment {
    /** The app's preferences (utils.AppUtils.getPreferences). */
    public SharedPreferences sharedPreferences;
    /**
     * Same object as activityContext; both are set in onAttach.
     */
    public Context context;
    /** The host activity, for the click listeners that start screens from it. */
    public Context activityContext;
    /**
     * Session data, e.g. the user id sent with course requests.
     */
    public SessionManager loginManager;
    /**
     * Only the most recent dialog from showProgressDialog is kept here.
     */
    private ProgressDialog progressDialog;
    /**
     * Scoped to the activity, so every fragment of the same activity shares one instance and its
     * coupon state.
     */
    public PaymentViewModel paymentViewModel;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        activityContext = context;
        sharedPreferences = AppUtils.getPreferences(context);
        loginManager = new SessionManager(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireActivity is used as the store owner so the model outlives this fragment and is
        // shared with its siblings.
        paymentViewModel = new ViewModelProvider(requireActivity()).get(PaymentViewModel.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, not only the first.
        refreshActivityTitle();
    }

    /** Back on screen: a screen that names its host's title sets it here. */
    public void refreshActivityTitle() {
    }

    /** Shows the accepted coupon in the payment sheet and the price it leaves. */
    public void applyDiscount(InstallmentSheetBinding sheet, DiscountModel discount) {
        // The string resource is formatted with the coupon code first and the discount second.
        sheet.couponText.setText(getString(R.string.coupon_discount, discount.getCouponCode(), discount.getDiscount()));
        // Shows the applied-coupon row and hides the apply button, so the coupon cannot be applied
        // again from this sheet.
        sheet.couponAppliedLayout.setVisibility(View.VISIBLE);
        sheet.applyCoupon.setVisibility(View.GONE);
    }

    /**
     * Builds a new dialog on each call; it cannot be cancelled with back, so hideProgressDialog
     * must be called on every path.
     */
    public void showProgressDialog() {
        progressDialog = new ProgressDialog(requireContext());
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void hideProgressDialog() {
        // Does nothing before the first show or after the dialog is gone.
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
    }

    /** Ends the session and starts the app again from its start. */
    public void logout() {
        Context context = requireContext();
        // The session file is cleared before MainActivity starts, so the new screen sees no
        // session.
        context.getSharedPreferences(ApiClient.SESSION, Context.MODE_PRIVATE).edit().clear().apply();
        // NEW_TASK with CLEAR_TASK drops the whole back stack, so back cannot return to a
        // logged-in screen.
        startActivity(new Intent(context, MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        requireActivity().finish();
    }
}
