/*
 * Starts SimpleExoPlayerActivity with a bundle holding a title and a local URL. It checks the
 * title, the queued media item and autoplay, and the orientation each fullscreen click requests.
 * It also checks that playback is set up again after a stop and a restart.
 */
package com.logical.science;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.widget.TextView;

import com.tornevo.core.activity.SimpleExoPlayerActivity;
import com.tornevo.core.model.SimpleExoPlayerBundle;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class VideoPlayerTest extends AppTest {

    @Test
    public void playsTheBundlesUrlUnderItsTitleTogglesFullscreenAndPlaysAgainWhenBack() {
        String url = "http://127.0.0.1/recordings/lesson1.mp4";
        // The bundle goes in under the extra key model, from which the activity takes its title
        // and URL.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SimpleExoPlayerActivity.class)
                .putExtra("model", new SimpleExoPlayerBundle("Lesson 1", url));
        ActivityController<SimpleExoPlayerActivity> controller = Robolectric.buildActivity(SimpleExoPlayerActivity.class, intent).setup();
        SimpleExoPlayerActivity activity = controller.get();
        assertEquals("Lesson 1", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        assertEquals(url, activity.player.getCurrentMediaItem().playbackProperties.uri.toString());
        assertTrue(activity.player.getPlayWhenReady());

        // Each click flips the requested orientation, to landscape first and then back to
        // portrait.
        activity.fullscreenIcon.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        activity.fullscreenIcon.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());

        // Left for another app and come back to, it plays the video again.
        controller.pause().stop().restart().resume();
        // After the lifecycle round trip, the same URL must be current and set to play, whether
        // the player was kept or rebuilt.
        assertEquals(url, activity.player.getCurrentMediaItem().playbackProperties.uri.toString());
        assertTrue(activity.player.getPlayWhenReady());
    }
}
