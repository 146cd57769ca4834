/*
 * Wraps the included toolbar's root view; toolbar is typed Object, so callers cast it to the view
 * type they need.
 */
package viewbinding;

import android.view.View;

/**
 * layout toolbar: the included toolbar.
 */
public class ToolbarBinding {
    public final Object toolbar;

    private ToolbarBinding(View toolbar) {
        this.toolbar = toolbar;
    }

    public static ToolbarBinding bind(View view) {
        return new ToolbarBinding(view);
    }
}
