/*
 * Sends debug lines to Logcat under one fixed tag; the varargs form runs String.format first.
 */
package logging;

import android.util.Log;

public class AppLogger {

    public static void log(String message) {
        Log.d("LogicalScience", message);
    }

    public static void log(String format, Object... args) {
        log(String.format(format, args));
    }
}
