/*
 * Sets a TextView's text from a string resource parsed as HTML in legacy mode, so bold and other
 * tags render as styling.
 */
package helpers;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

public class TextHelper {

    /** Shows the string resource, with its HTML markup applied. */
    public static void setText(Context context, int resId, TextView view) {
        view.setText(Html.fromHtml(context.getString(resId), Html.FROM_HTML_MODE_LEGACY));
    }
}
