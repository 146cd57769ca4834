/*
 * Holds only the row's root view, given at construction and never replaced.
 */
package app.ui.binding;

import android.view.View;

/**
 * A row whose root another view's tap presses (DispatchingClickListener kinds 4, 8).
 */
public class RowBinding {
    public final View root;

    public RowBinding(View root) {
        this.root = root;
    }
}
