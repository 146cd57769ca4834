/*
 * Tests of the course home and class course screens. Featured courses and categories come from
 * served data. An Online Course tile opened before the course list is stored still fills when the
 * data arrives, but draws nothing once left. The tests also cover the get and save actions on a
 * featured course with their storage-permission path, and the class tabs in order.
 */
package com.logical.science;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.courses.CourseHomeFragment;
import utils.AppUtils;

public class CoursesTest extends AppTest {

    @Test
    public void courseHomeListsFeaturedCoursesAndCategories() throws Exception {
        FragmentActivity activity = (FragmentActivity) openScreen("courses");
        assertEquals(Arrays.asList("Physics Foundation", "Chemistry Crash Course", "Biology Basics"),
                texts(activity.findViewById(R.id.featuredVideosRecycler), R.id.course_name));
        // Category rows are themselves text views, hence id 0.
        assertEquals(Arrays.asList("Science", "Combo", "Olympiad"), texts(activity.findViewById(R.id.examCategoryRecycler), 0));
    }

    @Test
    public void onlineCourseRightAfterTheStartShowsTheCoursesWhenTheyArrive() throws Exception {
        Activity main = Start.launch();
        // As when the home screen's own load has not come in yet.
        AppUtils.getPreferences(main).edit().remove("COURSE_LIST").commit();
        // Opens the first tile of the main screen while no course list is stored.
        Screens.tile(main, 0);
        idleUntil(() -> main.findViewById(R.id.featuredVideosRecycler) != null
                && ((RecyclerView) main.findViewById(R.id.featuredVideosRecycler)).getChildCount() == 3);
        // Courses that arrive late must not leave the no-network layout showing.
        assertEquals(View.GONE, main.findViewById(R.id.no_network_layout).getVisibility());
    }

    @Test
    public void leavingOnlineCourseBeforeTheCoursesArriveDrawsNothing() throws Exception {
        Activity main = Start.launch();
        AppUtils.getPreferences(main).edit().remove("COURSE_LIST").commit();
        Screens.tile(main, 0);
        // Back before the lists come in: they are kept, and the closed screen isn't drawn.
        main.onBackPressed();
        // Waits until the late answer has been stored.
        idleUntil(() -> AppUtils.getPreferences(main).contains("COURSE_LIST"));
        Thread.sleep(300);
        // 300 ms of real time and a main-looper idle give any late drawing a chance to run before
        // the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(main.findViewById(R.id.featuredVideosRecycler));
    }

    @Test
    public void getTellsWhereToGetTheCourse() throws Exception {
        FragmentActivity activity = (FragmentActivity) openScreen("courses");
        // Granted up front, so the get goes straight to its toast.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ((RecyclerView) activity.findViewById(R.id.featuredVideosRecycler)).getChildAt(0).findViewById(R.id.course_get).performClick();
        assertEquals("Get the course \"Physics Foundation\" from the Logical Science app. Download the app to start learning.",
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deniedStoragePermissionToastsAndALaterSaveIsFinishedOnTheGrant() throws Exception {
        FragmentActivity activity = (FragmentActivity) openScreen("courses");
        RecyclerView featured = activity.findViewById(R.id.featuredVideosRecycler);
        featured.getChildAt(0).findViewById(R.id.course_get).performClick();
        // Without the grant, the tap asks for write access to storage.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        CourseHomeFragment fragment = (CourseHomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content);
        // The fragment's result handler is called directly with a denial.
        fragment.onRequestPermissionsResult(9, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(activity.getString(R.string.storage_premisison_req), ShadowToast.getTextOfLatestToast());
        // A save asked for after the refused get is the one that the grant finishes.
        featured.getChildAt(0).findViewById(R.id.course_save).performClick();
        fragment.onRequestPermissionsResult(9, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // On the grant, the pending save writes courses/1.jpg under the app's external files
        // folder, and the wait ends when that file exists.
        idleUntil(new File(activity.getExternalFilesDir(null), "courses/1.jpg")::exists);
    }

    @Test
    public void classTabsShowInOrderAndListTheClassCourses() throws Exception {
        FragmentActivity activity = (FragmentActivity) openScreen("class-courses");
        TabLayout tabs = activity.findViewById(R.id.course_tabs);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(tabs.getTabAt(i).getText().toString());
        assertEquals(Arrays.asList("All Courses", "Combo", "Doubts", "My Courses"), titles);
        ListView all = activity.findViewById(R.id.course_list);
        // The adapter may be set later, so the wait comes before the count.
        idleUntil(() -> all.getAdapter() != null);
        // All Courses lists the three served courses.
        assertEquals(3, all.getAdapter().getCount());
    }

    /**
     * Collects each child's text, from the view with this id or from the child itself when id is
     * 0. Only children currently attached to the recycler are visited.
     */
    private static List<String> texts(RecyclerView recycler, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            TextView view = id == 0 ? (TextView) recycler.getChildAt(i) : recycler.getChildAt(i).findViewById(id);
            texts.add(view.getText().toString());
        }
        return texts;
    }
}
