/*
 * Renders one screen of the app for a person to look at. main hands its arguments over as system
 * properties and runs Screen through JUnit. Screen's single test starts ApiServer, points the app
 * at it and opens the named screen from the launcher activity. It then waits for the replies,
 * prints the visible text and saves a PNG. launch is also how the other tests reach the first
 * activity.
 */
package com.logical.science;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import apiserver.ApiServer;
import network.ApiClient;

/**
 * The app's start: launches the launcher activity under Robolectric, opens the screen named by the
 * first argument (default "home") with the API server stand-in running and the session token of
 * the second argument, if any, prints the text of the visible views and writes
 * target/screen-NAME.png. Run it with {@code mvn -Prun test-compile exec:exec [-Dscreen=NAME] [-Dsession=TOKEN]}.
 */
public class Start {

    public static void main(String[] args) {
        // System properties carry the arguments because JUnit, not main, creates Screen; an empty
        // session means no token is set.
        System.setProperty("start.screen", args.length > 0 ? args[0] : "home");
        System.setProperty("start.session", args.length > 1 ? args[1] : "");
        Result result = JUnitCore.runClasses(Screen.class);
        for (Failure failure : result.getFailures()) System.err.println(failure.getTrace());
        // The exit status is 0 only when the test passed.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * Native graphics mode makes draw fill the bitmap with real pixels, and the qualifiers fix a
     * 360×640 dp screen at twice the base density.
     */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public static class Screen {
        @Test
        public void show() throws Exception {
            String name = System.getProperty("start.screen");
            ApiServer server = ApiServer.start();
            // The server takes a free port when it starts, so its URL is known only now and is
            // stored before the screen is opened.
            AppTest.setting(ApiClient.SETTINGS, ApiClient.BASE_URL, server.url());
            // A signed-in user's session token, for the screens that need one.
            if (!System.getProperty("start.session").isEmpty())
                AppTest.setting(ApiClient.SESSION, ApiClient.TOKEN, System.getProperty("start.session"));
            Activity activity = Screens.open(launch(), name);
            // Lets the server's answers arrive.
            for (int i = 0; i < 50; i++) {
                // Each pass runs the main-looper tasks posted so far, and the sleep gives
                // background threads time to post more, about one second over the 50 passes.
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            View root = activity.getWindow().getDecorView();
            System.out.println("== " + activity.getClass().getSimpleName() + " (" + name + ")");
            print(root);
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            String file = "target/screen-" + name + ".png";
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== wrote " + file);
        }
    }

    /** Starts the manifest's launcher activity, as the device's launcher would. */
    public static Activity launch() throws ClassNotFoundException {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        // The launch intent names the activity only by class name, so the class is loaded by
        // reflection; asSubclass throws if that class is not an Activity.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static void print(View view) {
        // isShown is false when this view or any ancestor is hidden, so a hidden branch is skipped
        // whole.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println(((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
    }
}
