/*
 * Payment screen for one course item, built only from its fragment arguments. It clears earlier
 * coupon state, shows the name and amount, and the pay button hands the details to the host
 * BaseActivity's openCourse.
 */
package app.courses;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.logical.science.R;

import base.BaseActivity;
import viewmodels.PaymentViewModel;

/**
 * Buying a course's book: its name and amount, and the pay button.
 */
public class CoursePaymentFragment extends BaseFragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_course_payment, container, false);
        // Throws IllegalStateException if the fragment was created without arguments.
        Bundle args = requireArguments();
        // A new purchase: a coupon applied on an earlier sheet doesn't count.
        new ViewModelProvider(requireActivity()).get(PaymentViewModel.class).refresh();
        ((TextView) view.findViewById(R.id.payment_course_name)).setText(args.getString("courseName"));
        ((TextView) view.findViewById(R.id.payment_total)).setText(getString(R.string.price_rupees, args.getString("amount")));
        // The host must be a BaseActivity, or the cast throws. "amount" is a string parsed to a
        // double, so a non-numeric amount throws NumberFormatException, and a missing int argument
        // is read as 0.
        view.findViewById(R.id.pay_now_layout).setOnClickListener(v -> ((BaseActivity) requireActivity()).openCourse(
                args.getInt("id"), args.getInt("itemType"), args.getString("courseName"),
                Double.parseDouble(args.getString("amount")), requireActivity(), 0, args.getInt("isBookSelected")));
        return view;
    }
}
