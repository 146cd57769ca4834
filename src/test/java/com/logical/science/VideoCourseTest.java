/*
 * Opens the video-course screen for a signed-in user and drives it. open waits until the price has
 * been bound. The tests then read the price block and the FAQ list, toggle one FAQ, and walk the
 * purchase path from plan to add-ons to the payment sheet.
 */
package com.logical.science;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import network.ApiClient;

/** A bought course's video screen in CourseExploreActivity. */
public class VideoCourseTest extends AppTest {

    private Activity open() throws Exception {
        setting(ApiClient.SESSION, ApiClient.TOKEN, "session-1");
        Activity activity = openScreen("video-course");
        // Waiting on the formatted price shows that the course's data is on screen before any test
        // reads it.
        idleUntil(() -> text(activity, R.id.course_detail_price).equals("₹ 1999"));
        return activity;
    }

    @Test
    public void showsTheCourseWithItsDiscountAndFaqs() throws Exception {
        Activity activity = open();
        assertEquals("2999", text(activity, R.id.mrp));
        // The discount follows from the two prices: 1 − 1999/2999 is about 0.333, shown as a whole
        // 33% off.
        assertEquals("33% off", text(activity, R.id.discount_range));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.course_detail_buy).getVisibility());
        RecyclerView faqs = activity.findViewById(R.id.faq_recycler);
        // The adapter's count and the bound rows are both checked, since the adapter can hold two
        // items before the list has laid out their views.
        idleUntil(() -> faqs.getAdapter().getItemCount() == 2 && faqs.getChildCount() == 2);
    }

    @Test
    public void aFaqOpensAndClosesItsAnswerWithTheArrow() throws Exception {
        Activity activity = open();
        RecyclerView faqs = activity.findViewById(R.id.faq_recycler);
        idleUntil(() -> faqs.getChildCount() == 2);
        TextView question = faqs.getChildAt(0).findViewById(R.id.question);
        View answer = faqs.getChildAt(0).findViewById(R.id.answer);
        question.performClick();
        assertEquals(View.VISIBLE, answer.getVisibility());
        // Index 2 of the compound drawables is the right-hand one, and getCreatedFromResId tells
        // which resource built it, so the arrow's direction is checked by resource.
        assertEquals(R.drawable.ic_arrow_drop_up, shadowOf(question.getCompoundDrawables()[2]).getCreatedFromResId());
        question.performClick();
        assertEquals(View.GONE, answer.getVisibility());
        assertEquals(R.drawable.ic_arrow_drop_down, shadowOf(question.getCompoundDrawables()[2]).getCreatedFromResId());
    }

    @Test
    public void planThenAddOnsThenPaymentEndsUnpaid() throws Exception {
        Activity activity = open();
        activity.findViewById(R.id.course_detail_buy).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The plan list is searched for in the dialog's whole view tree rather than looked up by
        // id.
        RecyclerView planList = CourseDetail3Test.findRecycler(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        idleUntil(() -> planList.getChildCount() == 2);
        planList.getChildAt(0).performClick();

        RecyclerView addOns = ShadowDialog.getLatestDialog().findViewById(R.id.up_sell_recycler);
        idleUntil(() -> addOns.getChildCount() == 2);
        // Tapping an add-on updates the total shown in the same dialog.
        addOns.getChildAt(0).performClick();
        assertEquals("Total Price : ₹ 2198", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.total_price)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.continue_button).performClick();

        // The sheet is kept in a variable of its own, since getLatestDialog later points at
        // whatever dialog was created after it.
        Dialog paymentSheet = ShadowDialog.getLatestDialog();
        ((EditText) paymentSheet.findViewById(R.id.coupon_input)).setText("NOPE");
        // ApiServer's /coupons/apply answers 404 unless a stored coupon has this code for this
        // course or for all courses, and the invalid-coupon toast is expected in return.
        paymentSheet.findViewById(R.id.apply_coupon).performClick();
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.invalid_coupon), ShadowToast.getTextOfLatestToast());
        // No dialog may be left showing after the rejected coupon.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        paymentSheet.findViewById(R.id.pay_now_layout).performClick();
        // The payment is never completed here, so the flow must end in the unpaid toast;
        // startsWith lets any detail follow the fixed words.
        idleUntil(() -> ShadowToast.getTextOfLatestToast().startsWith("Payment not completed"));
    }
}
