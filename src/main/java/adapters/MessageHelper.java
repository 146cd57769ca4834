/*
 * One static helper that shows a string resource as a toast.
 */
package adapters;

import android.app.Activity;
import android.widget.Toast;

public class MessageHelper {

    /** Shows the message as a toast of the given length (Toast.LENGTH_SHORT or LENGTH_LONG). */
    public static void showMessage(Activity context, int message, Activity activity, int duration) {
        // The second activity resolves the resource id, and the first gives the toast its context.
        Toast.makeText(context, activity.getString(message), duration).show();
    }
}
