package com.logical.science;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.CounsellingActivity;
import com.tornevo.core.model.GridModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import app.courses.HomeActions;
import app.courses.HomeFragment;
import network.ApiClient;
import utils.SessionManager;

public class HomeTest extends AppTest {

    @Test
    public void greetsTheSessionsNameAboveSlidesAndThreeTiles() throws Exception {
        setting(ApiClient.SESSION, SessionManager.NAME, "aSHA kumar");
        Activity activity = openScreen("home");
        assertEquals("Hello Asha Kumar!", ((TextView) activity.findViewById(R.id.usernamemain)).getText().toString());
        RecyclerView grid = activity.findViewById(R.id.recyclegrid);
        assertEquals(3, grid.getAdapter().getItemCount());
        idleUntil(() -> activity.findViewById(R.id.slider).findViewById(R.id.title) != null);
        assertEquals("New batch starts Monday",
                ((TextView) activity.findViewById(R.id.slider).findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void counsellingWithItemsOpensItsScreenAndEmptyFeedToasts() throws Exception {
        FragmentActivity activity = (FragmentActivity) openScreen("home");
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content);
        HomeActions actions = new HomeActions(home, 1);
        actions.onTileClicked(tile(home, 45));
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(CounsellingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        actions.onTileClicked(tile(home, 43));
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("No feed", ShadowToast.getTextOfLatestToast());
    }

    private static GridModel tile(HomeFragment home, int type) {
        for (GridModel tile : home.allTiles) if (tile.getType() == type) return tile;
        throw new AssertionError(type);
    }
}
