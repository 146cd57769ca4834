/*
 * Starts a demo video once the YouTube player is ready and keeps the fragment's play button in
 * step with playback. The listener holds the fragment and the video id from construction. After a
 * successful start, the player's playback events hide or show the button, and the button's click
 * starts the same player again.
 */
package app.courses;

import android.view.View;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;

/**
 * Plays a drive course's demo video once the player is ready; the play button shows while it is
 * not playing.
 */
public class DemoVideoPlayerListener implements YouTubePlayer.OnInitializedListener {
    public final GoogleDriveCourseDetailFragment fragment;
    public final String videoId;

    public DemoVideoPlayerListener(GoogleDriveCourseDetailFragment fragment, String videoId) {
        this.fragment = fragment;
        this.videoId = videoId;
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        // cueVideo only loads the video, so the play() call that follows is what starts it.
        player.cueVideo(videoId);
        player.play();
        // The lambda keeps this player instance, so the button can restart playback after a pause
        // or a stop.
        fragment.playVideoButton.setOnClickListener(v -> player.play());
        player.setPlaybackEventListener(new YouTubePlayer.PlaybackEventListener() {
            @Override
            public void onPlaying() {
                // The button is hidden only while the video plays. Pausing or stopping brings it
                // back, and buffering or seeking leaves it as it is.
                fragment.playVideoButton.setVisibility(View.GONE);
            }

            @Override
            public void onPaused() {
                fragment.playVideoButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void onStopped() {
                fragment.playVideoButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void onBuffering(boolean isBuffering) {
            }

            @Override
            public void onSeekTo(int newPositionMillis) {
            }
        });
    }

    /**
     * On failure nothing plays, and neither the button's listener nor its visibility is set here.
     */
    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
    }
}
