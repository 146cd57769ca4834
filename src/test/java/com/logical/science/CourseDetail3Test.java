/*
 * Tests of the third course-detail screen with a session token set. It shows the served course and
 * its discount. Buying goes through a plan sheet, an add-on or book sheet and a payment sheet, and
 * their choices and coupon end up in the order the server records. Helpers open a featured course
 * from the course home, pick a plan from whatever list the latest dialog holds, apply a coupon and
 * read the newest server record.
 */
package com.logical.science;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import network.ApiClient;

/** CourseDetailFragment3 in its course host: the course, then plan, add-ons, coupon and payment. */
public class CourseDetail3Test extends AppTest {

    private Activity open() throws Exception {
        setting(ApiClient.SESSION, ApiClient.TOKEN, "session-1");
        Activity activity = openScreen("course-detail-3");
        // The price view may not exist until the screen is filled, so it is checked for null
        // before its text.
        idleUntil(() -> activity.findViewById(R.id.price) != null && text(activity, R.id.price).equals("1999"));
        return activity;
    }

    @Test
    public void showsTheServedCourseWithItsDiscount() throws Exception {
        Activity activity = open();
        assertEquals("Physics Foundation", text(activity, R.id.name));
        assertEquals("2999", text(activity, R.id.mrp));
        // 2999 less 1999 leaves 1000 off, which is 33.3% of 2999, shown as 33% off.
        assertEquals("33% off", text(activity, R.id.discount_range));
    }

    @Test
    public void chosenPlanAndCouponGoIntoTheHostsOrder() throws Exception {
        Activity activity = open();
        Dialog addOnSheet = choosePlan(activity, 1);
        RecyclerView addOns = addOnSheet.findViewById(R.id.up_sell_recycler);
        idleUntil(() -> addOns.getChildCount() == 2);
        addOns.getChildAt(0).performClick();
        // Selecting the first add-on makes the total 3198.
        assertEquals("Total Price : ₹ 3198", ((TextView) addOnSheet.findViewById(R.id.total_price)).getText().toString());
        addOnSheet.findViewById(R.id.continue_button).performClick();

        Dialog paymentSheet = ShadowDialog.getLatestDialog();
        // The launch-offer line has two spaces before the rupee sign, and the compare is exact.
        assertEquals("Launch offer  ₹ 2999", ((TextView) paymentSheet.findViewById(R.id.payment_total)).getText().toString());
        applyCoupon(paymentSheet, "PHY50");
        assertEquals("PHY50: ₹ 1000 off", ((TextView) paymentSheet.findViewById(R.id.coupon_text)).getText().toString());

        paymentSheet.findViewById(R.id.full_payment_layout).performClick();
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Payment not completed: Payment cancelled", ShadowToast.getTextOfLatestToast());
        JsonObject order = last("orders");
        assertEquals("PHY50", order.get("couponCode").getAsString());
        // The coupon's 1000 off the 2999 total leaves 1999, the amount the server gets.
        assertEquals(1999, order.get("amount").getAsInt());
    }

    @Test
    public void freshSheetForgetsTheCouponAndInstalmentOrdersTheInstalment() throws Exception {
        Activity activity = open();
        choosePlan(activity, 0).findViewById(R.id.continue_button).performClick();
        Dialog first = ShadowDialog.getLatestDialog();
        applyCoupon(first, "PHY50");
        // Closing the first sheet must drop the coupon applied on it.
        first.dismiss();

        choosePlan(activity, 0).findViewById(R.id.continue_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.installment_layout).performClick();
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        JsonObject order = last("orders");
        // The second sheet's order has no couponCode at all, not an empty one.
        assertFalse(order.has("couponCode"));
        assertEquals(499, order.get("amount").getAsInt());
        // The instalment option orders 499 with option 1 instead of the full price.
        assertEquals(1, order.get("option").getAsInt());
    }

    @Test
    public void bookAddOpensItsPurchaseAndSkipLeavesItOut() throws Exception {
        setting(ApiClient.SESSION, ApiClient.TOKEN, "session-1");
        Activity activity = openFeatured(1);
        // A coupon applied on a payment sheet that is then closed doesn't reach the book's order.
        choosePlan(activity, 0).findViewById(R.id.skip_button).performClick();
        applyCoupon(ShadowDialog.getLatestDialog(), "SAVE10");
        ShadowDialog.getLatestDialog().dismiss();
        // After the payment sheet closes, buying again shows the book sheet with its Add book
        // button.
        Dialog bookSheet = choosePlan(activity, 0);
        assertEquals("Add book", ((TextView) bookSheet.findViewById(R.id.add_button)).getText().toString());
        bookSheet.findViewById(R.id.add_button).performClick();
        // Idled so the book's purchase is drawn before its total is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The book's total shows on the activity itself, not in a dialog.
        assertEquals("₹250", ((TextView) activity.findViewById(R.id.payment_total)).getText().toString());
        activity.findViewById(R.id.pay_now_layout).performClick();
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertFalse(last("orders").has("couponCode"));
        // Cleared so the next wait sees only a toast from the second payment; otherwise
        // getLatestToast is already non-null and the wait ends at once.
        ShadowToast.reset();

        activity.onBackPressed();
        // Back leaves the book's purchase before buying again.
        shadowOf(Looper.getMainLooper()).idle();
        choosePlan(activity, 0).findViewById(R.id.skip_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.pay_now_layout).performClick();
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        // Skipping leaves the book out, so the order's book field is 0.
        assertEquals(0, last("orders").get("book").getAsInt());
    }

    @Test
    public void emiRequestAndFreeEnrolmentReachTheServer() throws Exception {
        Activity activity = open();
        activity.findViewById(R.id.request_emi).performClick();
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        // The toast comes only after the server answers, hence the wait.
        assertEquals(activity.getString(R.string.emi_requested), ShadowToast.getTextOfLatestToast());
        assertEquals("1", last("emi_requests").get("courseId").getAsString());

        Activity free = openFeatured(2);
        // The third featured course offers free enrolment; its button shows once the details load.
        idleUntil(() -> free.findViewById(R.id.free).isShown());
        free.findViewById(R.id.free).performClick();
        idleUntil(() -> ShadowToast.getTextOfLatestToast().equals(free.getString(R.string.enrolled)));
        assertEquals("4", last("purchases").get("courseId").getAsString());
        assertEquals("1", last("purchases").get("userId").getAsString());
    }

    /** Online Course, then the featured course at this position. */
    private static Activity openFeatured(int position) throws Exception {
        Activity main = Screens.open(Start.launch(), "courses");
        RecyclerView featured = main.findViewById(R.id.featuredVideosRecycler);
        // Scrolled and idled so the holder at this position is laid out;
        // findViewHolderForAdapterPosition gives null for one that isn't.
        featured.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        featured.findViewHolderForAdapterPosition(position).itemView.performClick();
        Activity activity = Screens.follow(main);
        // The followed screen's name view may not exist yet, hence the null check before its text.
        idleUntil(() -> activity.findViewById(R.id.name) != null && text(activity, R.id.name).length() > 0);
        return activity;
    }

    /** Buy, then the plan at this position: the sheet that follows. */
    private static Dialog choosePlan(Activity activity, int position) throws Exception {
        activity.findViewById(R.id.buy_course).performClick();
        // The plan list is found by type anywhere in the window of a dialog that is showing.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && findRecycler(ShadowDialog.getLatestDialog().getWindow().getDecorView()) != null);
        RecyclerView plans = findRecycler(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // Waits until the list has a row at this position before tapping it.
        idleUntil(() -> plans.getChildCount() > position);
        plans.getChildAt(position).performClick();
        // The tap opens a new dialog, so the latest one is now the sheet after the plan list.
        return ShadowDialog.getLatestDialog();
    }

    private static void applyCoupon(Dialog paymentSheet, String code) throws Exception {
        ((EditText) paymentSheet.findViewById(R.id.coupon_input)).setText(code);
        // performClick runs the listener even on a hidden view, so the button's visibility is
        // asserted first.
        assertTrue(paymentSheet.findViewById(R.id.apply_coupon).isShown());
        paymentSheet.findViewById(R.id.apply_coupon).performClick();
        idleUntil(() -> paymentSheet.findViewById(R.id.coupon_applied_layout).getVisibility() == View.VISIBLE);
    }

    /**
     * Gives the newest record of this kind; with none, index -1 is asked for and the get throws.
     */
    private static JsonObject last(String records) {
        return server.records(records).get(server.records(records).size() - 1).getAsJsonObject();
    }

    /**
     * Depth-first search in which the first RecyclerView found in child order wins; it returns
     * null when the tree has none.
     */
    static RecyclerView findRecycler(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findRecycler(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        return null;
    }
}
