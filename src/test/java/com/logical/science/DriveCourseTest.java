/*
 * Opens the first drive course through the menu and checks its name, teacher and price, the phone
 * checks of the demo-request dialog before a request is stored, and that buying ends with a
 * payment-not-completed toast.
 */
package com.logical.science;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class DriveCourseTest extends AppTest {

    @Test
    public void showsTheChosenDriveCourse() throws Exception {
        Activity activity = openScreen("drive-course");
        assertEquals("Organic Chemistry Drive Pack", ((TextView) activity.findViewById(R.id.name)).getText().toString());
        assertEquals("R. Mehta", ((TextView) activity.findViewById(R.id.teacher_name)).getText().toString());
        assertEquals("₹ 1499", ((TextView) activity.findViewById(R.id.price)).getText().toString());
    }

    @Test
    public void demoRequestIsCheckedThenStored() throws Exception {
        Activity activity = openScreen("drive-course");
        activity.findViewById(R.id.request_demo).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.submit_request).performClick();
        // An empty number is refused first, with its own message.
        assertEquals(activity.getString(R.string.please_enter_your_phone_number_to_continue), ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.number)).setText("98765");
        dialog.findViewById(R.id.submit_request).performClick();
        // Five digits pass the empty check but fail the ten-digit one.
        assertEquals(activity.getString(R.string.please_enter_10_digit_number), ShadowToast.getTextOfLatestToast());
        // Counting first means the new request is found at index before, whatever earlier posts
        // stored.
        int before = server.records("demo_requests").size();
        ((EditText) dialog.findViewById(R.id.number)).setText("9988776655");
        dialog.findViewById(R.id.submit_request).performClick();
        idleUntil(() -> server.records("demo_requests").size() == before + 1);
        // The stored request carries the opened course's id as a string.
        assertEquals("11", server.records("demo_requests").get(before).getAsJsonObject().get("courseId").getAsString());
    }

    @Test
    public void buyEndsUnpaid() throws Exception {
        Activity activity = openScreen("drive-course");
        activity.findViewById(R.id.buy_course).performClick();
        // Chooses the payment option in the buy dialog; no payment completes here, so a toast
        // beginning "Payment not completed" is expected.
        ShadowDialog.getLatestDialog().findViewById(R.id.razorpay_layout).performClick();
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Payment not completed"));
    }
}
