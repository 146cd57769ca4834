/*
 * Replaces a window's whole background with one ColorDrawable built from the given ARGB colour
 * int.
 */
package helpers;

import android.graphics.drawable.ColorDrawable;
import android.view.Window;

public class WindowHelper {

    /** Gives the window a plain background of this colour (0: transparent). */
    public static void applyBackground(int color, Window window) {
        window.setBackgroundDrawable(new ColorDrawable(color));
    }
}
