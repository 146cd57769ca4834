/*
 * Tests of the second course-detail screen with the Maths Combo Pack course. The demo request
 * checks the phone number on the device before it posts to the server and asks for a code. The
 * coupon sheet refuses an empty code locally and shows a valid one's discount. The teacher's
 * screen keeps the same actions after being recreated, and buying records an order that ends
 * unpaid.
 */
package com.logical.science;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tornevo.core.activity.UpTeacherDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** CourseDetailFragment2 in the main screen, through ActionClickListener's action codes. */
public class CourseDetail2Test extends AppTest {

    /**
     * Every test starts only once the served course's name has been shown.
     */
    private Activity open() throws Exception {
        Activity activity = openScreen("course-detail-2");
        idleUntil(() -> ((TextView) activity.findViewById(R.id.name)).getText().toString().equals("Maths Combo Pack"));
        return activity;
    }

    @Test
    public void demoRequestChecksTheNumberThenAsksForTheCode() throws Exception {
        Activity activity = open();
        activity.findViewById(R.id.request_demo).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.submit_request).performClick();
        // An empty number, and below it a five-digit one, are refused with toasts before any
        // waiting.
        assertEquals(activity.getString(R.string.please_enter_your_phone_number_to_continue), ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.number)).setText("12345");
        dialog.findViewById(R.id.submit_request).performClick();
        assertEquals(activity.getString(R.string.please_enter_10_digit_number), ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.number)).setText("9123456780");
        dialog.findViewById(R.id.submit_request).performClick();
        // Ten digits go to the server, and the code-entry dialog that follows holds otp_view.
        idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.otp_view) != null);
        // The newest demo_requests record carries the number as typed.
        assertEquals("9123456780", server.records("demo_requests").get(server.records("demo_requests").size() - 1)
                .getAsJsonObject().get("number").getAsString());
    }

    @Test
    public void couponEmptyToastsAndValidShowsItsDiscount() throws Exception {
        Activity activity = open();
        activity.findViewById(R.id.buy_course).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.apply_coupon).performClick();
        // Applying a coupon first reveals its entry layout.
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.coupon_layout).getVisibility());
        sheet.findViewById(R.id.submit_coupon).performClick();
        assertEquals(activity.getString(R.string.coupon_alert), ShadowToast.getTextOfLatestToast());
        ((EditText) sheet.findViewById(R.id.coupon_text)).setText("save10");
        sheet.findViewById(R.id.submit_coupon).performClick();
        // For save10 the message is the success string followed by " - 10% off".
        idleUntil(() -> ((TextView) sheet.findViewById(R.id.coupon_message)).getText().toString()
                .equals(activity.getString(R.string.coupon_applied_successfully) + " - 10% off"));
    }

    @Test
    public void teacherScreenOpensTheDemoRequestAndRefusesAnEmptyCouponAfterARotation() throws Exception {
        Activity main = open();
        shadowOf(main).clickMenuItem(R.id.menu_teacher_course_2);
        ActivityController<UpTeacherDetailsActivity> controller =
                Robolectric.buildActivity(UpTeacherDetailsActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        // A rotation brings the teacher's screen back.
        controller.recreate();
        // After recreate() the controller holds the new instance, so the views are read from it
        // and not from the destroyed one.
        Activity teacher = controller.get();
        idleUntil(() -> ((TextView) teacher.findViewById(R.id.name)).getText().toString().equals("Maths Combo Pack"));
        teacher.findViewById(R.id.request_demo).performClick();
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.number).isShown());
        teacher.findViewById(R.id.buy_course).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.submit_coupon).performClick();
        // An empty coupon is still refused on the recreated screen.
        assertEquals(teacher.getString(R.string.coupon_alert), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void buyEndsUnpaid() throws Exception {
        Activity activity = open();
        activity.findViewById(R.id.buy_course).performClick();
        // The payment option places an order; the payment then ends without completing, which a
        // toast reports.
        ShadowDialog.getLatestDialog().findViewById(R.id.razorpay_layout).performClick();
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Payment not completed"));
        // Read from the newest order, since orders from other tests stay on the shared server.
        assertEquals("3", server.records("orders").get(server.records("orders").size() - 1).getAsJsonObject().get("itemId").getAsString());
    }
}
