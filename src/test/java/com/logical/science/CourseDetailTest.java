/*
 * Tests of the first course-detail screen with Physics Foundation. They cover its details and a
 * demo request refused until it has ten digits, then confirmed with the code the server stored.
 * Coupons are checked by the server, and buying leaves an unpaid order.
 */
package com.logical.science;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class CourseDetailTest extends AppTest {

    @Test
    public void showsTheChosenCourse() throws Exception {
        Activity activity = openScreen("course-detail");
        idleUntil(() -> text(activity, R.id.name).equals("Physics Foundation"));
        // The price carries the rupee sign and a space.
        assertEquals("₹ 1999", text(activity, R.id.price));
        assertEquals("Live doubt sessions", text(activity, R.id.feature_1));
        // The third feature row stays hidden for this course.
        assertEquals(View.GONE, activity.findViewById(R.id.feature_3).getVisibility());
    }

    @Test
    public void demoRequestNeedsTenDigitsAndIsVerifiedByItsCode() throws Exception {
        Activity activity = openScreen("course-detail");
        // Waits for any name, so the buttons act on a loaded course.
        idleUntil(() -> text(activity, R.id.name).length() > 0);
        activity.findViewById(R.id.request_demo).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.submit_request).performClick();
        assertEquals(activity.getString(R.string.please_enter_your_phone_number_to_continue), ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.number)).setText("987654321");
        dialog.findViewById(R.id.submit_request).performClick();
        // Nine digits get the ten-digit message.
        assertEquals(activity.getString(R.string.please_enter_10_digit_number), ShadowToast.getTextOfLatestToast());
        // Counted first because the server is shared across tests, so the new request's index is
        // the old size.
        int before = server.records("demo_requests").size();
        ((EditText) dialog.findViewById(R.id.number)).setText("9876543210");
        dialog.findViewById(R.id.submit_request).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.otp_view) != null);
        JsonObject stored = server.records("demo_requests").get(before).getAsJsonObject();
        assertEquals("9876543210", stored.get("number").getAsString());
        Dialog otp = ShadowDialog.getLatestDialog();
        ((EditText) otp.findViewById(R.id.otp_view)).setText(stored.get("otp").getAsString());
        otp.findViewById(R.id.otp_submit).performClick();
        // A matching code finishes the screen.
        idleUntil(activity::isFinishing);
    }

    @Test
    public void couponIsCheckedByTheServer() throws Exception {
        Activity activity = openScreen("course-detail");
        idleUntil(() -> text(activity, R.id.name).length() > 0);
        activity.findViewById(R.id.buy_course).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.apply_coupon).performClick();
        sheet.findViewById(R.id.submit_coupon).performClick();
        assertEquals(activity.getString(R.string.coupon_alert), ShadowToast.getTextOfLatestToast());
        // An empty code is refused locally, and the message layout stays hidden.
        assertEquals(View.GONE, sheet.findViewById(R.id.coupon_message_layout).getVisibility());

        ((EditText) sheet.findViewById(R.id.coupon_text)).setText("NOPE");
        sheet.findViewById(R.id.submit_coupon).performClick();
        idleUntil(() -> sheet.findViewById(R.id.coupon_message_layout).getVisibility() == View.VISIBLE);
        // An unknown code shows the invalid-coupon text in the message layout.
        assertEquals(activity.getString(R.string.invalid_coupon), ((TextView) sheet.findViewById(R.id.coupon_message)).getText().toString());

        ((EditText) sheet.findViewById(R.id.coupon_text)).setText("PHY50");
        sheet.findViewById(R.id.submit_coupon).performClick();
        // The valid code's message is matched only by its ending.
        idleUntil(() -> ((TextView) sheet.findViewById(R.id.coupon_message)).getText().toString().endsWith("50% off"));
    }

    @Test
    public void buyingPlacesAnOrderThatStaysUnpaid() throws Exception {
        Activity activity = openScreen("course-detail");
        idleUntil(() -> text(activity, R.id.name).length() > 0);
        // Counted first for the same reason as the demo requests, so get(before) is this test's
        // order.
        int before = server.records("orders").size();
        activity.findViewById(R.id.buy_course).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.razorpay_layout).performClick();
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Payment not completed"));
        JsonObject order = server.records("orders").get(before).getAsJsonObject();
        assertEquals("1", order.get("itemId").getAsString());
        // The order stays "created", as the payment isn't completed.
        assertEquals("created", order.get("status").getAsString());
    }
}
