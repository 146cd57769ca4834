/*
 * Static helpers for screens: one hides the soft keyboard, the other swaps the fragment in a
 * container. Both cast the Context they receive to an activity type, so an application or service
 * context throws ClassCastException. The swap pushes itself onto the back stack under the same tag
 * it gives the fragment. It commits asynchronously, so the new fragment is not yet attached when
 * the call returns.
 */
package helpers;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class NavigationHelper {

    /** Hides the keyboard of the activity's focused view; throws NullPointerException without one. */
    public static void hideKeyboard(Context context) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(((Activity) context).getCurrentFocus().getWindowToken(), 0);
    }

    /** Shows the fragment in the activity's container, in place of the one there; back returns to that one. */
    public static void replaceFragment(Context context, int containerId, Fragment fragment, String tag) {
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment, tag)
                .addToBackStack(tag)
                .commit();
    }
}
