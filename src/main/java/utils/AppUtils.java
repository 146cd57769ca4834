package utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.widget.Toast;

import com.tornevo.core.utils.SeeMoreTextView;

import java.util.Arrays;
import java.util.List;

public class AppUtils {
    /** The app's preferences file. */
    public static final String PREFERENCES = "app";
    /** The app's context, for the helpers that are given none. */
    public static Context appContext;

    public static void initialize(Context context) {
        appContext = context.getApplicationContext();
    }

    public static String getString(int resId) {
        return appContext.getString(resId);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager.getActiveNetworkInfo() != null;
    }

    public static boolean isPackageInstalled(String packageName, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void showMessage(Activity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }

    public static void setSeeMoreText(String text, SeeMoreTextView view) {
        view.setText(text);
    }

    public static boolean isStringEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }

    public static boolean isBlank(String text) {
        return isStringEmpty(text);
    }

    /** Rounded to two decimals. */
    public static double roundOff(double value) {
        return Math.round(value * 100) / 100.0;
    }

    public static boolean isNull(Object value) {
        return value == null;
    }

    public static boolean isEmpty(String text) {
        return isStringEmpty(text);
    }

    /** The video player's speeds. */
    public static List<String> getSpinnerItems() {
        return Arrays.asList("1x", "0.5x", "0.75x", "1.25x", "1.5x", "2x");
    }

    public static boolean isNullOrEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /** Each word with a capital first letter and the rest small: "aBC dEF" gives "Abc Def". */
    public static String formatName(String name) {
        StringBuilder out = new StringBuilder();
        for (String word : name.trim().split("\\s+")) {
            if (out.length() > 0) out.append(' ');
            out.append(word.substring(0, 1).toUpperCase()).append(word.substring(1).toLowerCase());
        }
        return out.toString();
    }
}
