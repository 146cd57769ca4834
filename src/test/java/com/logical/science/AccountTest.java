/*
 * Robolectric tests of the account screens, each opened by name against the shared test server.
 * The phone check sends the session's email with the code. Search and eligibility fill their lists
 * from server data or show the no-data layout. A MaterialRadioButton made in code is checked for
 * its tint.
 */
package com.logical.science;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.color.MaterialColors;
import com.tornevo.core.activity.MainActivity;

import app.ui.material.MaterialRadioButton;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import network.ApiClient;
import utils.SessionManager;

/** Phone verification, search and eligibility results. */
public class AccountTest extends AppTest {

    @Test
    public void otpIsCheckedByTheServerForTheUser() throws Exception {
        // The email is put in the session preferences before the screen opens, so the check is
        // made for this user.
        setting(ApiClient.SESSION, SessionManager.EMAIL, "asha@example.org");
        Activity activity = openScreen("verify-phone");
        EditText otp = activity.findViewById(R.id.otp);
        activity.findViewById(R.id.verify_otp).performClick();
        // An empty code is refused at once: the toast is there without idling the looper.
        assertEquals(activity.getString(R.string.please_enter_otp), ShadowToast.getTextOfLatestToast());
        otp.setText("1111");
        activity.findViewById(R.id.verify_otp).performClick();
        // A wrong code gets an error status, and the toast shows the server's own message, not the
        // general text.
        idleUntil(() -> "Wrong OTP".equals(ShadowToast.getTextOfLatestToast()));
        otp.setText("4321");
        activity.findViewById(R.id.verify_otp).performClick();
        // The right code finishes this screen and starts MainActivity.
        idleUntil(activity::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void searchFindsAServedCourse() throws Exception {
        Activity activity = openScreen("search");
        ((EditText) activity.findViewById(R.id.search_text)).setText("chemistry");
        activity.findViewById(R.id.search).performClick();
        RecyclerView results = activity.findViewById(R.id.course_list);
        // Only one served course matches "chemistry".
        idleUntil(() -> results.getChildCount() == 1);
        assertEquals("Chemistry Crash Course", ((TextView) results.getChildAt(0)).getText().toString());
        results.getChildAt(0).performClick();
        // Tapping the result starts the course's screen, whose name fills once the server answers.
        TextView name = Screens.follow(activity).findViewById(R.id.name);
        idleUntil(() -> name.getText().toString().equals("Chemistry Crash Course"));

        ((EditText) activity.findViewById(R.id.search_text)).setText("astronomy");
        activity.findViewById(R.id.search).performClick();
        // A term with no match shows the no-data layout instead of rows.
        idleUntil(() -> activity.findViewById(R.id.no_data_layout).getVisibility() == View.VISIBLE);
    }

    @Test
    public void eligibilityListsTheUsersResultsOrShowsNoData() throws Exception {
        Activity noSession = openScreen("eligibility");
        // Without a session token the eligibility screen shows no data.
        idleUntil(() -> noSession.findViewById(R.id.no_data_layout).getVisibility() == View.VISIBLE);

        setting(ApiClient.SESSION, ApiClient.TOKEN, "session-1");
        Activity activity = openScreen("eligibility");
        RecyclerView results = activity.findViewById(R.id.eligibilityListRecycler);
        idleUntil(() -> results.getChildCount() == 2);
        assertEquals(View.GONE, activity.findViewById(R.id.no_data_layout).getVisibility());
        results.getChildAt(0).performClick();
        // A tap on a result starts no other activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void materialRadioButtonTakesTheThemesTintAndChecksOnATap() throws Exception {
        Activity activity = openScreen("home");
        MaterialRadioButton button = new MaterialRadioButton(activity);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(button);
        button.performClick();
        assertTrue(button.isChecked());
        // The tint for the button's current, checked state must equal the theme's
        // colorControlActivated.
        assertEquals(MaterialColors.getColor(button, R.attr.colorControlActivated),
                button.getButtonTintList().getColorForState(button.getDrawableState(), 0));
    }
}
