/*
 * Text setter that skips setText when the shown text already matches.
 */
package adapter;

import android.widget.TextView;

/**
 * Text setters for the generated bindings.
 */
public class TextViewBindingAdapters {

    /** Sets the text unless it is already shown, so the cursor and layout stay put. */
    public static void setText(TextView view, CharSequence text) {
        // String.valueOf turns null into "null", so the second test catches a null text against a
        // view that literally shows "null" and clears it; an empty view with null text is left
        // alone.
        if (!String.valueOf(text).equals(String.valueOf(view.getText())) || (text == null) != (view.getText().length() == 0))
            view.setText(text);
    }
}
