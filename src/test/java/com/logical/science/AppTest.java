/*
 * Shared base of the Robolectric tests. Before each test it makes sure one API server runs, resets
 * the view-model factory and writes the server's URL into the app's settings. Helpers then write
 * preferences, open screens by name and wait on the main looper for asynchronous answers.
 */
package com.logical.science;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;
import network.ApiClient;

/**
 * Base of the tests: the API server stand-in, started once, with the app's setting pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Static, so the server started by the first test is reused by every later one.
     */
    protected static ApiServer server;

    @Before
    public void pointAtServer() throws Exception {
        if (server == null) server = ApiServer.start();
        // Each test has an Application of its own; the view-model factory keeps the first one.
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        // Clearing the static field makes the next factory lookup build one for the current
        // Application.
        factory.set(null, null);
        setting(ApiClient.SETTINGS, ApiClient.BASE_URL, server.url());
    }

    public static void setting(String file, String key, String value) {
        // commit() is synchronous, so the value is stored before the screen that reads it opens.
        RuntimeEnvironment.getApplication().getSharedPreferences(file, Context.MODE_PRIVATE)
                .edit().putString(key, value).commit();
    }

    public static Activity openScreen(String name) throws Exception {
        return Screens.open(Start.launch(), name);
    }

    /** The text of the activity's text view with this id. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Runs the main looper until the condition holds, as the server's answers arrive. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // Runs at most 250 rounds. Each round runs 20 ms of main-looper time and sleeps 20 ms of
        // real time so server and network threads can answer, about 5 seconds in all.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        // Checked once more so that a condition met in the last round still passes.
        if (!condition.getAsBoolean()) throw new AssertionError("timed out");
    }
}
