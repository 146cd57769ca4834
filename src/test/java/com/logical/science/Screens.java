/*
 * Maps a screen name to the taps that reach it from a running main activity, then settles the main
 * looper. Names whose screen lives inside the main activity end at the shared idle and return
 * main; names that start another activity return it as built by follow, which takes the queued
 * intent so it is used once. Several names reach their screen by calling open again for an earlier
 * step, and tile taps the home grid by position.
 */
package com.logical.science;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;

import app.courses.FilteredCoursesFragment;
import app.courses.MyCoursesFragment;
import utils.AppUtils;

/**
 * Opens a screen from the start the way a user would, by name. Shared by the start command and
 * the tests.
 */
public class Screens {

    /**
     * Returns the activity now showing the named screen, which is main itself for screens shown in
     * its content frame; an unknown name throws IllegalArgumentException.
     */
    public static Activity open(Activity main, String name) throws InterruptedException {
        switch (name) {
            case "home":
                // The home screen is already showing, so only the final idle runs.
                break;
            case "current-affairs":
                shadowOf(main).clickMenuItem(R.id.menu_current_affairs);
                break;
            case "courses":
                // The home screen loads the courses; the tile is tapped once they are in.
                AppTest.idleUntil(() -> AppUtils.getPreferences(main).contains("COURSE_LIST"));
                tile(main, 0);
                break;
            case "notes":
                // The notes tile is tapped at once, without the wait the courses tile needs.
                tile(main, 2);
                break;
            case "counselling":
            case "feed":
                // The menu entry loads them as the home tile would, then their screen opens.
                shadowOf(main).clickMenuItem("feed".equals(name) ? R.id.menu_feed : R.id.menu_counselling);
                // peek rather than get, so the intent stays queued for follow to take.
                AppTest.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
                return follow(main);
            case "telegram":
                shadowOf(main).clickMenuItem(R.id.menu_telegram);
                break;
            case "job-alerts":
                shadowOf(main).clickMenuItem(R.id.menu_job_alerts);
                break;
            case "drive-course":
                shadowOf(main).clickMenuItem(R.id.menu_drive_courses);
                // Idling lets the menu's fragment transaction commit, so the content frame holds
                // the drive list before it is read.
                shadowOf(Looper.getMainLooper()).idle();
                // The drive list fragment's root view is the RecyclerView itself; its first course
                // is tapped once rows exist.
                RecyclerView drive = (RecyclerView) ((FragmentActivity) main).getSupportFragmentManager()
                        .findFragmentById(R.id.content).requireView();
                AppTest.idleUntil(() -> drive.getChildCount() > 0);
                drive.getChildAt(0).performClick();
                return follow(main);
            case "zone":
                shadowOf(main).clickMenuItem(R.id.menu_zone);
                break;
            case "store":
                shadowOf(main).clickMenuItem(R.id.menu_store);
                break;
            case "search":
                shadowOf(main).clickMenuItem(R.id.menu_search);
                return follow(main);
            case "eligibility":
                shadowOf(main).clickMenuItem(R.id.menu_eligibility);
                return follow(main);
            case "verify-phone":
                shadowOf(main).clickMenuItem(R.id.menu_verify_phone);
                return follow(main);
            case "quiz":
                // Test Series, then its first quiz.
                tile(main, 1);
                shadowOf(Looper.getMainLooper()).idle();
                RecyclerView quizzes = (RecyclerView) ((FragmentActivity) main).getSupportFragmentManager()
                        .findFragmentById(R.id.content).requireView();
                AppTest.idleUntil(() -> quizzes.getChildCount() > 0);
                quizzes.getChildAt(0).performClick();
                break;
            case "test-results":
                shadowOf(main).clickMenuItem(R.id.menu_test_results);
                return follow(main);
            case "test-result":
                // Test Results, then the first attempt's result.
                Activity results = open(main, "test-results");
                RecyclerView attempts = results.findViewById(R.id.rv_previous);
                AppTest.idleUntil(() -> attempts.getChildCount() > 0);
                attempts.getChildAt(0).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return results;
            case "video-course":
                // Class Courses, then the first course of its My Courses tab (the user's).
                open(main, "class-courses");
                // The tabs are scanned for MyCoursesFragment because other tabs hold a list with
                // the same course_list id.
                ListView mine = null;
                for (Fragment tab : ((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.content)
                        .getChildFragmentManager().getFragments()) {
                    if (tab instanceof MyCoursesFragment) mine = tab.requireView().findViewById(R.id.course_list);
                }
                // Copied into an effectively final local so the wait's lambda can capture it.
                ListView mineList = mine;
                AppTest.idleUntil(() -> mineList.getAdapter() != null && mineList.getAdapter().getCount() > 0);
                // performItemClick drives the list's item listener as a tap on row 0 would.
                mineList.performItemClick(mineList.getChildAt(0), 0, 0);
                return follow(main);
            case "course-detail-3":
                // Online Course, then the first featured course: CourseDetailFragment3 in its course host.
                open(main, "courses");
                // The featured row is tapped without a wait; the recursive open has already idled
                // after the tile tap.
                RecyclerView featured = main.findViewById(R.id.featuredVideosRecycler);
                featured.getChildAt(0).performClick();
                return follow(main);
            case "class-courses":
                // Like courses, this waits for a stored preference first, here COURSE_SETTINGS.
                AppTest.idleUntil(() -> AppUtils.getPreferences(main).contains("COURSE_SETTINGS"));
                shadowOf(main).clickMenuItem(R.id.menu_class_courses);
                break;
            case "course-detail":
                // Class Courses, then the first course of its All Courses tab.
                open(main, "class-courses");
                // findViewById on main returns the first course_list it meets, which this path
                // takes as the All Courses tab's list.
                ListView list = main.findViewById(R.id.course_list);
                AppTest.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
                list.performItemClick(list.getChildAt(0), 0, 0);
                return follow(main);
            case "course-detail-2":
                // Class Courses, then the first course of its Combo tab: CourseDetailFragment2.
                open(main, "class-courses");
                ListView combo = null;
                for (Fragment tab : ((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.content)
                        .getChildFragmentManager().getFragments()) {
                    // Combo is told apart from other FilteredCoursesFragment tabs by its title
                    // field.
                    if (tab instanceof FilteredCoursesFragment && "Combo".equals(((FilteredCoursesFragment) tab).title))
                        combo = tab.requireView().findViewById(R.id.course_list);
                }
                ListView comboList = combo;
                AppTest.idleUntil(() -> comboList.getAdapter() != null && comboList.getAdapter().getCount() > 0);
                comboList.performItemClick(comboList.getChildAt(0), 0, 0);
                // The combo detail shows inside main, so this case ends at the shared idle.
                break;
            case "demo":
                shadowOf(main).clickMenuItem(R.id.menu_demo);
                break;
            case "doubts":
                shadowOf(main).clickMenuItem(R.id.menu_doubts);
                break;
            default:
                throw new IllegalArgumentException("Unknown screen: " + name);
        }
        // Runs pending main-thread work so fragment transactions and posted tasks from the tap
        // finish before the caller looks.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Starts the activity that this one asked for, as the system would. */
    public static Activity follow(Activity from) {
        // Taking the intent removes it from the queue, so a second follow needs a new start.
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            // The target class is loaded by name from the intent's component and checked to be an
            // Activity before it is built.
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup runs the activity through create, start and resume with the same intent, as
            // the system would deliver it.
            Activity next = Robolectric.buildActivity(cls, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            return next;
        } catch (ClassNotFoundException e) {
            // A class that cannot be found is rethrown unchecked, so callers need no catch.
            throw new IllegalStateException(e);
        }
    }

    /** Taps the home grid's tile at this position. */
    public static void tile(Activity main, int position) {
        RecyclerView grid = main.findViewById(R.id.recyclegrid);
        // The view holder exists only for a tile already laid out, so callers idle or wait before
        // tapping.
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}
