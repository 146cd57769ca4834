/*
 * Stacks a fragment over a container's current content, recording the transaction on the back
 * stack under the fragment's own tag.
 */
package app.support;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class FragmentHelper {

    /** Adds the fragment over the container; back removes it. */
    public static void add(FragmentManager manager, int containerId, Fragment fragment, String tag) {
        manager.beginTransaction().add(containerId, fragment, tag).addToBackStack(tag).commit();
    }
}
