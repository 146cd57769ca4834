/*
 * Static helpers shared across screens: text and price formatting, preference access under the
 * "app" file, permission and connectivity checks, and media and image helpers. appContext is the
 * one piece of shared state. initialize must run before getString, which otherwise throws
 * NullPointerException.
 */
package utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.util.Base64;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.logical.science.R;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PurchaseNotificationModel;
import android.widget.Toast;

import com.tornevo.core.utils.SeeMoreTextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import app.ui.binding.InstallmentSheetBinding;
import json.JsonHelper;

public class AppUtils {
    /** The app's preferences file. */
    public static final String PREFERENCES = "app";
    /** The app's context, for the helpers that are given none. */
    public static Context appContext;

    /**
     * Keeps the application context, never an activity, so holding it statically cannot retain a
     * screen.
     */
    public static void initialize(Context context) {
        appContext = context.getApplicationContext();
    }

    public static String getString(int resId) {
        return appContext.getString(resId);
    }

    /**
     * Counts any active network, whether connected yet or not, since only a non-null NetworkInfo
     * is checked.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager.getActiveNetworkInfo() != null;
    }

    /**
     * getPackageInfo throws NameNotFoundException for an absent package, and that is turned into
     * false.
     */
    public static boolean isPackageInstalled(String packageName, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** "2026-12-15" as "15 Dec 2026"; text in another form stays as it is. */
    public static String formatDate(String date) {
        // parse reads only the leading yyyy-MM-dd, so text with a time after the date also
        // formats. Null makes parse throw, and String.valueOf then returns "null".
        try {
            return new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)
                    .format(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(date));
        } catch (ParseException | NullPointerException e) {
            return String.valueOf(date);
        }
    }

    /**
     * Prefixes the rupee sign without touching the number, so "1999.5" stays as it is and null
     * gives "₹ null".
     */
    public static String formatPrice(String price) {
        return "₹ " + price;
    }

    /** "33% off" for an MRP of 2999 and a price of 1999. */
    public static String getDiscountText(String mrp, String price) {
        // Integer division truncates, so 33.34 becomes 33. Non-integer text such as "1999.00"
        // throws NumberFormatException, and an MRP of "0" throws ArithmeticException.
        int off = (Integer.parseInt(mrp) - Integer.parseInt(price)) * 100 / Integer.parseInt(mrp);
        return off + "% off";
    }

    public static MediaSource buildMediaSource(Context context, Uri uri) {
        // A progressive source plays a single media file, such as MP4, straight from the URI.
        return new ProgressiveMediaSource.Factory(new DefaultDataSourceFactory(context)).createMediaSource(MediaItem.fromUri(uri));
    }

    /** Keeps the item being bought ("PURCHASE_NOTIFICATION"), to remind the user of it. */
    public static void savePurchaseNotification(Context context, PurchaseNotificationModel model) {
        // Each call overwrites the previous item, because the key is fixed.
        getPreferences(context).edit().putString("PURCHASE_NOTIFICATION", new JsonHelper().toJson(model)).apply();
    }

    public static boolean hasBook(CourseModel course) {
        return course != null && course.getBookModel() != null;
    }

    /** What the course's book costs. */
    public static String getAmount(CourseModel course) {
        // Precondition: hasBook(course) is true; otherwise this throws NullPointerException.
        return course.getBookModel().getPrice();
    }

    public static boolean hasStudyMaterial(CourseModel course) {
        return course != null && course.getStudyMaterial() != null;
    }

    /** Fills the payment sheet's header: the course, its price line and the total. */
    public static void setPaymentDetails(InstallmentSheetBinding sheet, PaymentDetailsModel details, String name, double total) {
        ((TextView) sheet.root.findViewById(R.id.payment_course_name)).setText(name);
        ((TextView) sheet.root.findViewById(R.id.payment_total)).setText(
                (isStringEmpty(details.priceKicker) ? "" : details.priceKicker + "  ") + "₹ " + Math.round(total));
    }

    public static void showMessage(Activity activity, String message) {
        // Shown with LENGTH_LONG, and like any Toast it must be called on the main thread.
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }

    public static void setSeeMoreText(String text, SeeMoreTextView view) {
        view.setText(text);
    }

    public static boolean isStringEmpty(String text) {
        // Whitespace-only text counts as empty; isBlank and isEmpty below just delegate here.
        return text == null || text.trim().isEmpty();
    }

    public static boolean isBlank(String text) {
        return isStringEmpty(text);
    }

    /** Rounded to two decimals. */
    public static double roundOff(double value) {
        // Math.round takes halves up, so 0.125 gives 0.13 and -0.125 gives -0.12.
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
        // A fixed-size list, so add or remove throws. SpinnerSelectionListener parses each label
        // after stripping "x", so new entries must keep that form.
        return Arrays.asList("1x", "0.5x", "0.75x", "1.25x", "1.5x", "2x");
    }

    public static boolean isNullOrEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static SharedPreferences getPreferences(Context context) {
        // Every helper here that stores data uses this same "app" file.
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /** Each word with a capital first letter and the rest small: "aBC dEF" gives "Abc Def". */
    public static String formatName(String name) {
        // For "aBC dEF", splitting on runs of whitespace gives "aBC" and "dEF", which become "Abc"
        // and "Def" joined by one space. A blank name leaves one empty word, whose substring(0, 1)
        // throws StringIndexOutOfBoundsException; null throws NullPointerException.
        StringBuilder out = new StringBuilder();
        for (String word : name.trim().split("\\s+")) {
            if (out.length() > 0) out.append(' ');
            out.append(word.substring(0, 1).toUpperCase()).append(word.substring(1).toLowerCase());
        }
        return out.toString();
    }

    /**
     * The buy button of a course's demo shows unless a stack is selected ("SELECTED_STACK"): the
     * home screen clears it, so a course reached from home can be bought from its demo.
     */
    public static boolean shouldShowBuyButton(String stack) {
        return isStringEmpty(stack);
    }

    /** Offers the text to the apps that share text. */
    public static void shareText(Activity activity, String text) {
        // A null title leaves the chooser's heading to the system.
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(intent, null));
    }

    /** The picture as base64 JPEG text, as the server takes it. */
    public static String encodeBitmap(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 80 of 100 trades some detail for size, and NO_WRAP puts no line breaks in the
        // base64 text.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    public static boolean hasCameraPermission(Activity activity) {
        // Only reports the current grant; it never asks the user.
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasStoragePermission(Activity activity) {
        // Like the camera check, this only reads the current grant for reading external storage.
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    /** A new empty file for a camera picture, in the app's pictures folder. */
    public static File createImageFile(Context context) throws IOException {
        // createTempFile inserts random digits between the prefix and suffix, so each call makes a
        // new file. If getExternalFilesDir returns null, the file goes to the system temp
        // directory instead.
        return File.createTempFile("IMG_" + System.currentTimeMillis(), ".jpg",
                context.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
    }
}
