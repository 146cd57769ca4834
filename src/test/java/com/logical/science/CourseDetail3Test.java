package com.logical.science;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** CourseDetailFragment3 in the main screen: the course, then plan, add-ons, coupon and payment. */
public class CourseDetail3Test extends AppTest {

    private Activity open() throws Exception {
        Activity activity = openScreen("course-detail-3");
        idleUntil(() -> activity.findViewById(R.id.price) != null && text(activity, R.id.price).equals("1999"));
        return activity;
    }

    @Test
    public void showsTheServedCourseWithItsDiscount() throws Exception {
        Activity activity = open();
        assertEquals("Physics Foundation", text(activity, R.id.name));
        assertEquals("2999", text(activity, R.id.mrp));
        assertEquals("33% off", text(activity, R.id.discount_range));
    }

    @Test
    public void planAddOnsCouponAndPaymentEndUnpaid() throws Exception {
        Activity activity = open();
        activity.findViewById(R.id.buy_course).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        RecyclerView plans = findRecycler(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        idleUntil(() -> plans.getChildCount() == 2);
        plans.getChildAt(0).performClick();

        Dialog addOnSheet = ShadowDialog.getLatestDialog();
        RecyclerView addOns = addOnSheet.findViewById(R.id.up_sell_recycler);
        idleUntil(() -> addOns.getChildCount() == 2);
        addOns.getChildAt(0).performClick();
        assertEquals("Total Price : ₹ 2198", ((TextView) addOnSheet.findViewById(R.id.total_price)).getText().toString());
        addOnSheet.findViewById(R.id.continue_button).performClick();

        Dialog paymentSheet = ShadowDialog.getLatestDialog();
        ((EditText) paymentSheet.findViewById(R.id.coupon_input)).setText("PHY50");
        paymentSheet.findViewById(R.id.apply_coupon).performClick();
        idleUntil(() -> paymentSheet.findViewById(R.id.coupon_applied_layout).getVisibility() == View.VISIBLE);
        assertEquals("PHY50: ₹ 1000 off", ((TextView) paymentSheet.findViewById(R.id.coupon_text)).getText().toString());

        paymentSheet.findViewById(R.id.pay_now_layout).performClick();
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Payment not completed"));
    }

    static RecyclerView findRecycler(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findRecycler(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        return null;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
