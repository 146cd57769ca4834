/*
 * Covers the demo screen: its two recordings, that its window is marked secure, that a tap hands
 * the first recording to the streaming player, and that the buy button depends on a stored stack
 * choice. The recordings helper is the shared wait the first two cases start from.
 */
package com.logical.science;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.activity.StreamingActivity;

import org.junit.Test;

import utils.AppUtils;

public class DemoTest extends AppTest {

    /**
     * Returns the recordings list once it is shown with exactly two rows; the tests then read each
     * row directly as a TextView.
     */
    private RecyclerView recordings(Activity activity) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.recycler);
        idleUntil(() -> list.isShown() && list.getChildCount() == 2);
        return list;
    }

    @Test
    public void listsTheCoursesDemoRecordingsOutOfScreenshots() throws Exception {
        Activity activity = openScreen("demo");
        RecyclerView list = recordings(activity);
        assertEquals("Demo: vectors", ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals("Demo: motion in a line", ((TextView) list.getChildAt(1)).getText().toString());
        // FLAG_SECURE is one bit of the window flags, so the AND is non-zero only when the screen
        // has asked to be kept out of screenshots.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
    }

    @Test
    public void openingARecordingStreamsItsFirstUrl() throws Exception {
        Activity activity = openScreen("demo");
        recordings(activity).getChildAt(0).performClick();
        // peek leaves the intent queued, so Screens.follow can still take it and start the player.
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        StreamingActivity player = (StreamingActivity) Screens.follow(activity);
        assertEquals("Demo: vectors", ((TextView) player.findViewById(R.id.title)).getText().toString());
        assertEquals("http://127.0.0.1/demo/vectors-720.mp4", player.player.getCurrentMediaItem().playbackProperties.uri.toString());
    }

    @Test
    public void buyButtonShowsOnlyWithoutASelectedStack() throws Exception {
        Activity demo = openScreen("demo");
        assertEquals(View.VISIBLE, demo.findViewById(R.id.floating_buy).getVisibility());
        demo.findViewById(R.id.floating_buy).performClick();
        Intent buy = shadowOf(demo).getNextStartedActivity();
        assertEquals(SliderCourseActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals("1", buy.getStringExtra("id"));
        assertTrue(buy.getBooleanExtra("fromCourse", false));
        Activity main = Start.launch();
        // commit writes synchronously, so the choice is stored before the second demo screen reads
        // it on opening.
        AppUtils.getPreferences(main).edit().putString("SELECTED_STACK", "neet").commit();
        assertEquals(View.GONE, Screens.open(main, "demo").findViewById(R.id.floating_buy).getVisibility());
    }
}
