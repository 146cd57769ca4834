/*
 * Holds one view, fixed at construction, so a tap on another view can be forwarded to it.
 */
package app.ui.binding;

import android.view.View;

/**
 * A button that another view's tap presses (DispatchingClickListener kind 0).
 */
public class ButtonBinding {
    public final View button;

    public ButtonBinding(View button) {
        this.button = button;
    }
}
