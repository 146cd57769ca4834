package com.logical.science;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import network.ApiClient;
import utils.SessionManager;

/** Phone verification, search and eligibility results. */
public class AccountTest extends AppTest {

    @Test
    public void otpIsCheckedByTheServerForTheUser() throws Exception {
        setting(ApiClient.SESSION, SessionManager.EMAIL, "asha@example.org");
        Activity activity = openScreen("verify-phone");
        EditText otp = activity.findViewById(R.id.otp);
        activity.findViewById(R.id.verify_otp).performClick();
        assertEquals(activity.getString(R.string.please_enter_otp), ShadowToast.getTextOfLatestToast());
        otp.setText("1111");
        activity.findViewById(R.id.verify_otp).performClick();
        idleUntil(() -> "Wrong OTP".equals(ShadowToast.getTextOfLatestToast()));
        otp.setText("4321");
        activity.findViewById(R.id.verify_otp).performClick();
        idleUntil(activity::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void searchFindsAServedCourse() throws Exception {
        Activity activity = openScreen("search");
        ((EditText) activity.findViewById(R.id.search_text)).setText("chemistry");
        activity.findViewById(R.id.search).performClick();
        RecyclerView results = activity.findViewById(R.id.course_list);
        idleUntil(() -> results.getChildCount() == 1);
        assertEquals("Chemistry Crash Course", ((TextView) results.getChildAt(0)).getText().toString());

        ((EditText) activity.findViewById(R.id.search_text)).setText("astronomy");
        activity.findViewById(R.id.search).performClick();
        idleUntil(() -> activity.findViewById(R.id.no_data_layout).getVisibility() == View.VISIBLE);
    }

    @Test
    public void eligibilityListsTheUsersResultsOrShowsNoData() throws Exception {
        Activity noSession = openScreen("eligibility");
        idleUntil(() -> noSession.findViewById(R.id.no_data_layout).getVisibility() == View.VISIBLE);

        setting(ApiClient.SESSION, ApiClient.TOKEN, "session-1");
        Activity activity = openScreen("eligibility");
        RecyclerView results = activity.findViewById(R.id.eligibilityListRecycler);
        idleUntil(() -> results.getChildCount() == 2);
        assertEquals(View.GONE, activity.findViewById(R.id.no_data_layout).getVisibility());
    }
}
