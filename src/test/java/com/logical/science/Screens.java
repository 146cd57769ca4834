package com.logical.science;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import utils.AppUtils;

/**
 * Opens a screen from the start the way a user would, by name. Shared by the start command and
 * the tests.
 */
public class Screens {

    public static Activity open(Activity main, String name) throws InterruptedException {
        switch (name) {
            case "home":
                break;
            case "current-affairs":
                shadowOf(main).clickMenuItem(R.id.menu_current_affairs);
                break;
            case "courses":
                // The home screen loads the courses; the tile is tapped once they are in.
                AppTest.idleUntil(() -> AppUtils.getPreferences(main).contains("COURSE_LIST"));
                tile(main, 0);
                break;
            case "class-courses":
                AppTest.idleUntil(() -> AppUtils.getPreferences(main).contains("COURSE_SETTINGS"));
                shadowOf(main).clickMenuItem(R.id.menu_class_courses);
                break;
            default:
                throw new IllegalArgumentException("Unknown screen: " + name);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Taps the home grid's tile at this position. */
    public static void tile(Activity main, int position) {
        RecyclerView grid = main.findViewById(R.id.recyclegrid);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}
