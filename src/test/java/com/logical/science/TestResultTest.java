/*
 * Checks the test-results screen for a signed-in session. A dialog offers the latest result for a
 * test whose attempts are used up, and the tests read that result's counts, accuracy, rank, bar
 * chart and pie chart from the views. Another test checks that the list of earlier attempts gives
 * way to one result, keeps it across a recreate and comes back on Back.
 */
package com.logical.science;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieDataSet;
import com.tornevo.core.activity.TestActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import network.ApiClient;

public class TestResultTest extends AppTest {

    @Test
    public void usedUpAttemptsOfferTheLatestResultWithCountsAccuracyAndRank() throws Exception {
        setting(ApiClient.SESSION, ApiClient.TOKEN, "session-1");
        Activity activity = openScreen("test-results");
        // getLatestDialog can still return a dismissed dialog, so the wait ends only when one
        // exists and is showing.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.view_result).performClick();
        idleUntil(() -> activity.findViewById(R.id.your_score) != null);
        assertEquals("15/20", text(activity, R.id.your_score));
        assertEquals("15", text(activity, R.id.correct_count));
        assertEquals("3", text(activity, R.id.incorrect_count));
        // The 20 questions split as 15 correct, 3 incorrect and 2 unattempted, and accuracy counts
        // only the 18 attempted: 15/18 is 83.33%.
        assertEquals("2", text(activity, R.id.un_attempt_count));
        // ApiServer's /test_rank gives one more than the number of attempts that scored higher. Of
        // 12, 15 and 18, only 18 beats 15, so the rank is 2 of 3. It arrives by a request of its
        // own, hence the wait.
        assertEquals("83.33%", text(activity, R.id.accuracy));
        // The served attempts at this test scored 12, 15 and 18.
        idleUntil(() -> text(activity, R.id.rank).equals("2 / 3"));
    }

    @Test
    public void aResultShowsAloneAlsoAfterARotationAndBackShowsTheListAgain() throws Exception {
        setting(ApiClient.SESSION, ApiClient.TOKEN, "session-1");
        // Opening from the launcher activity's menu and building TestActivity from the started
        // intent yields a controller, which recreate below needs.
        Activity main = Start.launch();
        shadowOf(main).clickMenuItem(R.id.menu_test_results);
        ActivityController<TestActivity> controller =
                Robolectric.buildActivity(TestActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        RecyclerView attempts = controller.get().findViewById(R.id.rv_previous);
        idleUntil(() -> attempts.getChildCount() > 0);
        // The first listed attempt is the one that scored 12/20, as the check after recreate
        // shows.
        attempts.getChildAt(0).performClick();
        idleUntil(() -> controller.get().findViewById(R.id.your_score) != null);
        // recreate destroys the activity and builds a new one from its saved state, as a
        // configuration change does, so every view read afterwards comes from the new instance.
        controller.recreate();
        Activity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.rv_previous);
        assertEquals("12/20", text(activity, R.id.your_score));
        assertFalse(list.isShown());
        activity.onBackPressed();
        // Idling runs whatever Back posted to the main looper before the list and result are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(list.isShown());
        assertNull(activity.findViewById(R.id.your_score));
    }

    @Test
    public void aTappedBarTellsItsKindAndCount() throws Exception {
        setting(ApiClient.SESSION, ApiClient.TOKEN, "session-1");
        Activity activity = openScreen("test-results");
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.view_result).performClick();
        idleUntil(() -> activity.findViewById(R.id.bar_chart) != null);
        View bars = activity.findViewById(R.id.bar_chart);
        // The middle third of the chart is the second bar: incorrect answers.
        float x = bars.getWidth() / 2f, y = bars.getHeight() - 1;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point and time make a tap with no movement for the chart's
        // gesture handling.
        bars.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        bars.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        // The toast names the bar's kind and its count, and 3 is the incorrect count checked in
        // the first test.
        assertEquals("Incorrect: 3", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aResultWithNoTimeOnRightAnswersSharesItsTimeInThePie() throws Exception {
        setting(ApiClient.SESSION, ApiClient.TOKEN, "session-1");
        Activity activity = openScreen("test-results");
        RecyclerView list = activity.findViewById(R.id.rv_previous);
        idleUntil(() -> list.getChildCount() > 1);
        // The second listed attempt is the one whose correct answers took no time.
        list.getChildAt(1).performClick();
        idleUntil(() -> activity.findViewById(R.id.chart1) != null);
        PieDataSet slices = ((PieChart) activity.findViewById(R.id.chart1)).getData().getDataSetByIndex(0);
        // The first slice is 0, matching no time on correct answers, and the other two hold 60 and
        // 40; a delta of 0 demands exact floats.
        assertEquals(0f, slices.getEntryForIndex(0).getY(), 0);
        assertEquals(60f, slices.getEntryForIndex(1).getY(), 0);
        assertEquals(40f, slices.getEntryForIndex(2).getY(), 0);
    }
}
