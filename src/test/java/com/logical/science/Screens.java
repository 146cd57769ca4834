package com.logical.science;

import android.app.Activity;

/**
 * Opens a screen from the start the way a user would, by name. Shared by the start command and
 * the tests.
 */
public class Screens {

    public static Activity open(Activity main, String name) {
        switch (name) {
            case "home":
                return main;
            default:
                throw new IllegalArgumentException("Unknown screen: " + name);
        }
    }
}
