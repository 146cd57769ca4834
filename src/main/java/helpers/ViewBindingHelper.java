/*
 * A static view lookup plus a shared secureWindow flag. The flag is process-wide static state and
 * stays false until set.
 */
package helpers;

import android.view.View;

public class ViewBindingHelper {
    /** When set, screens that play paid media keep it out of screenshots. */
    public static boolean secureWindow;

    /** The view with this id under root, or null. */
    public static <T extends View> T findChildViewById(View root, int id) {
        // Searches root and its descendants.
        return root.findViewById(id);
    }
}
