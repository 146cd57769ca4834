/*
 * Each case opens a list screen by name and waits for its rows: the notes list's two entries, a
 * Telegram link that needs the app installed, and job alerts that load more as the end is reached.
 */
package com.logical.science;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import app.ui.listener.JobNotificationAdapter;
import org.robolectric.shadows.ShadowToast;

/** Notes, Telegram test series and job alerts. */
public class ListsTest extends AppTest {

    @Test
    public void notesTileListsTheServersClassNotes() throws Exception {
        Activity activity = openScreen("notes");
        RecyclerView list = activity.findViewById(R.id.notes_rcv);
        idleUntil(() -> list.isShown() && list.getChildCount() == 2);
        assertEquals("Physics: Laws of Motion", ((TextView) list.getChildAt(0)).getText().toString());
    }

    @Test
    public void telegramLinkOpensOnlyWithTelegramInstalled() throws Exception {
        Activity activity = openScreen("telegram");
        RecyclerView list = activity.findViewById(R.id.recycler);
        idleUntil(() -> list.getChildCount() == 2);
        list.getChildAt(0).performClick();
        // Without the package installed, the tap raises a toast.
        assertEquals(activity.getString(R.string.telegram_not_installed), ShadowToast.getTextOfLatestToast());

        PackageInfo telegram = new PackageInfo();
        // The package name comes from the app's own resources, so the screen's check and the
        // install use the same value.
        telegram.packageName = activity.getString(R.string.telegram_package);
        shadowOf(activity.getPackageManager()).installPackage(telegram);
        list.getChildAt(0).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://t.me/example_physics", opened.getDataString());
    }

    @Test
    public void jobAlertsLoadTheNextPageAtTheEnd() throws Exception {
        Activity activity = openScreen("job-alerts");
        RecyclerView list = activity.findViewById(R.id.jobs_recycler);
        // The first page holds ten alerts.
        idleUntil(() -> list.getAdapter().getItemCount() == 10);
        for (int page : new int[]{20, 23}) {
            // Scrolling to the last row triggers the next load: 10 grows to 20, then 20 to 23, the
            // short last page.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            idleUntil(() -> list.getAdapter().getItemCount() == page);
        }
        // Index 22 is the 23rd alert, the last of the short page.
        assertEquals("Science teacher vacancy 23", ((JobNotificationAdapter) list.getAdapter()).jobList.get(22).getTitle());
    }
}
