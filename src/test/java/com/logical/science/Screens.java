package com.logical.science;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

/**
 * Opens a screen from the start the way a user would, by name. Shared by the start command and
 * the tests.
 */
public class Screens {

    public static Activity open(Activity main, String name) {
        switch (name) {
            case "home":
                break;
            case "current-affairs":
                shadowOf(main).clickMenuItem(R.id.menu_current_affairs);
                break;
            default:
                throw new IllegalArgumentException("Unknown screen: " + name);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }
}
