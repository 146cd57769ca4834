/*
 * Checks the current-affairs screen against the server's data file: the expected titles are read
 * straight from that JSON, the screen is opened by name, and the test waits for the list to fill
 * before comparing. Two more cases cover an offline start recovered by a reload, and a session
 * token the server does not know.
 */
package com.logical.science;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.tornevo.core.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import apiserver.ApiServer;
import app.courses.DailyCaFragment;
import network.ApiClient;

public class DailyCaTest extends AppTest {

    @Test
    public void listsTheServersCurrentAffairs() throws Exception {
        List<String> expected = new ArrayList<>();
        // Builds the expected order from the data file's "current_affairs" array, one "title" per
        // entry, so a change to the data needs no change here; an entry without "title" gives null
        // and the getAsString call then throws.
        for (JsonElement item : JsonParser.parseString(new String(Files.readAllBytes(Paths.get(ApiServer.DATA_FILE))))
                .getAsJsonObject().getAsJsonArray("current_affairs")) {
            expected.add(item.getAsJsonObject().get("title").getAsString());
        }
        Activity activity = openScreen("current-affairs");
        RecyclerView list = activity.findViewById(R.id.daily_rcv);
        // Waiting on both visibility and the exact row count keeps the comparison from running
        // against a hidden or half-filled list; with three titles in the file it passes only once
        // three rows are laid out.
        idleUntil(() -> list.isShown() && list.getChildCount() == expected.size());
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        assertEquals(expected, titles);
    }

    @Test
    public void aRefreshAfterAnOfflineStartListsThem() throws Exception {
        Activity main = Start.launch();
        ConnectivityManager connectivity = main.getSystemService(ConnectivityManager.class);
        // The live network info is kept so it can be put back after the offline start.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network the screen is expected to show its no-internet view instead of
        // the list.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Activity activity = Screens.open(main, "current-affairs");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.dailyNoInternet).getVisibility());
        shadowOf(connectivity).setActiveNetworkInfo(network);
        // What a pull to refresh runs.
        ((DailyCaFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.content)).loadData();
        RecyclerView list = activity.findViewById(R.id.daily_rcv);
        idleUntil(() -> list.isShown() && list.getChildCount() > 0);
    }

    @Test
    public void unknownSessionTimesOutAndLogsOut() throws Exception {
        setting(ApiClient.SESSION, ApiClient.TOKEN, "expired-token");
        Activity activity = openScreen("current-affairs");
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.session_timeout), ShadowToast.getTextOfLatestToast());
        assertNull(activity.getSharedPreferences(ApiClient.SESSION, Context.MODE_PRIVATE).getString(ApiClient.TOKEN, null));
        // getNextStartedActivity takes the queued intent, so this checks that the rejected session
        // started the main screen.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
