/*
 * Covers the home screen: the greeting built from the session's stored name, the tiles grid and
 * slider, the menu entries that open the feed and counselling screens, and the language switch
 * that restarts the screen in Hindi and back.
 */
package com.logical.science;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.CounsellingActivity;

import org.junit.Test;

import app.courses.HomeFragment;
import network.ApiClient;
import utils.SessionManager;

public class HomeTest extends AppTest {

    @Test
    public void greetsTheSessionsNameAboveSlidesAndThreeTiles() throws Exception {
        // A name stored as "aSHA kumar" is expected to come out as "Asha Kumar": each word
        // capitalised, the rest lowercased.
        setting(ApiClient.SESSION, SessionManager.NAME, "aSHA kumar");
        Activity activity = openScreen("home");
        assertEquals("Hello Asha Kumar!", ((TextView) activity.findViewById(R.id.usernamemain)).getText().toString());
        RecyclerView grid = activity.findViewById(R.id.recyclegrid);
        assertEquals(3, grid.getAdapter().getItemCount());
        // The slider fills after the grid, so the test waits for a slide's title view to exist
        // before reading it.
        idleUntil(() -> activity.findViewById(R.id.slider).findViewById(R.id.title) != null);
        assertEquals("New batch starts Monday",
                ((TextView) activity.findViewById(R.id.slider).findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void menuFeedListsTheServersFeedAndCounsellingOpensItsScreen() throws Exception {
        Activity activity = openScreen("home");
        shadowOf(activity).clickMenuItem(R.id.menu_feed);
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // The feed screen's root view is its ListView, the first child of the content frame.
        ListView feed = (ListView) ((ViewGroup) Screens.follow(activity).findViewById(android.R.id.content)).getChildAt(0);
        idleUntil(() -> feed.getAdapter() != null);
        assertEquals("Results of the monthly test are out", feed.getAdapter().getItem(0));
        shadowOf(activity).clickMenuItem(R.id.menu_counselling);
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(CounsellingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void languageSwitchShowsHindiThenEnglishAgain() throws Exception {
        Activity english = openScreen("home");
        // The switch starts a fresh activity, which Screens.follow builds; with no stored name the
        // greeting is just the localised word.
        home(english).languageHolder.performClick();
        Activity hindi = Screens.follow(english);
        assertEquals("नमस्ते!", ((TextView) hindi.findViewById(R.id.usernamemain)).getText().toString());
        home(hindi).languageHolder.performClick();
        Activity again = Screens.follow(hindi);
        assertEquals("Hello!", ((TextView) again.findViewById(R.id.usernamemain)).getText().toString());
    }

    /**
     * Returns the fragment in the content frame, cast to HomeFragment so the tests can reach its
     * language switch.
     */
    private static HomeFragment home(Activity activity) {
        return (HomeFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.content);
    }
}
