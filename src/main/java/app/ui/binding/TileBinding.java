/*
 * Holds only the tile's root view, set once in the constructor.
 */
package app.ui.binding;

import android.view.View;

/**
 * A tile whose root another view's tap presses (DispatchingClickListener kinds 5-7).
 */
public class TileBinding {
    public final View root;

    public TileBinding(View root) {
        this.root = root;
    }
}
