/*
 * Checks the zone screen for a signed-in user and for none. signedIn stores a session token and a
 * user id before opening the screen. The tests then read its three tabs and the timetable's live
 * and recorded entries with the activities they start. They also cover the purchases list, its
 * view-course button, and the logout that follows a session the server does not know.
 */
package com.logical.science;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.tornevo.core.activity.CourseExploreActivity;
import com.tornevo.core.activity.LiveClassActivity;
import com.tornevo.core.activity.SimpleExoPlayerActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import app.ui.listener.MyPurchaseAdapter;
import network.ApiClient;
import utils.AppUtils;
import utils.SessionManager;

public class ZoneTest extends AppTest {

    private Activity signedIn(String token) throws Exception {
        setting(ApiClient.SESSION, ApiClient.TOKEN, token);
        setting(ApiClient.SESSION, SessionManager.USER_ID, "1");
        return openScreen("zone");
    }

    @Test
    public void zoneHasThreeTabsAndTheTimetableListsActiveClasses() throws Exception {
        Activity activity = signedIn("session-1");
        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        // Tab indexes start at 0, so tab 1 is the second, live-class tab.
        assertEquals(activity.getString(R.string.zone_live_class_title), tabs.getTabAt(1).getText().toString());
        tabs.getTabAt(1).select();
        RecyclerView timetable = activity.findViewById(R.id.timetable_list);
        // The wait needs both conditions: the list on screen after the tab switch, and its two
        // rows bound.
        idleUntil(() -> timetable.isShown() && timetable.getChildCount() == 2);

        timetable.getChildAt(0).performClick();
        // The first row, a live class, starts LiveClassActivity and leaves the chosen class in
        // preferences; the check looks for its topic, Newton, in the stored text.
        assertEquals(LiveClassActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(AppUtils.getPreferences(activity).getString("SELECTED_LIVE_VIDEO_MODEL", "").contains("Newton"));
        timetable.getChildAt(1).performClick();
        // The second row is a recording: it starts the player and stores its details, among them
        // the file name bonding.mp4.
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(SimpleExoPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertTrue(AppUtils.getPreferences(activity).getString("SELECTED_RECORD_VIDEO", "").contains("bonding.mp4"));
    }

    @Test
    public void purchasesMarkTheEarlierOfARepeatedCourse() throws Exception {
        Activity activity = signedIn("session-1");
        RecyclerView purchases = activity.findViewById(R.id.recycler);
        // getAdapter is null until an adapter is set, so it is checked before its count.
        idleUntil(() -> purchases.getAdapter() != null && purchases.getAdapter().getItemCount() == 3);
        MyPurchaseAdapter adapter = (MyPurchaseAdapter) purchases.getAdapter();
        // Purchases 0 and 2 are of the same course: the earlier one is marked with "-1" as its
        // extended-validity price and the later one keeps null.
        assertEquals("-1", adapter.purchaseList.get(0).getCourse().get(0).getExtendedValidityPrice());
        assertNull(adapter.purchaseList.get(2).getCourse().get(0).getExtendedValidityPrice());
        idleUntil(() -> purchases.getChildCount() > 0);
        // findViewHolderForAdapterPosition gives null for a position with no bound view, hence the
        // wait for children first.
        MyPurchaseAdapter.Holder first = (MyPurchaseAdapter.Holder) purchases.findViewHolderForAdapterPosition(0);
        assertEquals("Chemistry Crash Course", first.binding.courseName.getText().toString());
    }

    @Test
    public void viewCourseOpensTheBoughtCourse() throws Exception {
        Activity activity = signedIn("session-1");
        RecyclerView purchases = activity.findViewById(R.id.recycler);
        idleUntil(() -> purchases.getChildCount() > 0);
        purchases.getChildAt(0).findViewById(R.id.btn_view_course).performClick();
        // The view-course click starts another activity, which is followed here and must be
        // CourseExploreActivity showing the bought course's price.
        Activity course = Screens.follow(activity);
        assertEquals(CourseExploreActivity.class, course.getClass());
        idleUntil(() -> ((TextView) course.findViewById(R.id.course_detail_price)).getText().toString().equals("₹ 999"));
    }

    @Test
    public void liveClassesWithoutASessionShowNoLiveClass() throws Exception {
        // No session token is set here, so the live-class tab must show its empty state, not the
        // no-network one.
        Activity activity = openScreen("zone");
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(1).select();
        idleUntil(() -> activity.findViewById(R.id.no_live_class_layout).isShown());
        assertEquals(View.GONE, activity.findViewById(R.id.no_network).getVisibility());
    }

    @Test
    public void unknownSessionLogsOutOfPurchases() throws Exception {
        // ApiServer answers 401 to any request whose Authorization token matches no session in its
        // data, and the app must then show the timeout toast and drop its saved token.
        Activity activity = signedIn("expired");
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.session_timeout), ShadowToast.getTextOfLatestToast());
        // Reading the preferences directly shows that the token key has been removed, not just
        // replaced by another value.
        assertNull(activity.getSharedPreferences(ApiClient.SESSION, Context.MODE_PRIVATE).getString(ApiClient.TOKEN, null));
    }
}
