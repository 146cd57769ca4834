/*
 * Holds the single toggle view, set once at construction and never replaced.
 */
package app.ui.binding;

import android.view.View;

/**
 * A toggle that another view's tap switches (DispatchingClickListener kind 14).
 */
public class ToggleBinding {
    public final View toggle;

    public ToggleBinding(View toggle) {
        this.toggle = toggle;
    }
}
