/*
 * Stand-in for the YouTube player fragment (the YouTube Android Player API is not served here):
 * shows the cued video's id where the video would play and reports playback events; it plays
 * nothing.
 */
package com.google.android.youtube.player;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class YouTubePlayerSupportFragmentX extends Fragment implements YouTubePlayer.Provider {
    private TextView screen;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        screen = new TextView(inflater.getContext());
        screen.setGravity(Gravity.CENTER);
        screen.setBackgroundColor(Color.BLACK);
        screen.setTextColor(Color.WHITE);
        return screen;
    }

    /** Reports the player ready on the main thread's next turn, as the real player does later. */
    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        // The developer key is ignored, and initialization always succeeds with wasRestored false,
        // whereas the real fragment can report onInitializationFailure.
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationSuccess(this, new Player(), false));
    }

    private class Player implements YouTubePlayer {
        private String videoId;
        private PlaybackEventListener listener;

        @Override
        public void cueVideo(String videoId) {
            this.videoId = videoId;
            if (screen != null) screen.setText("YouTube: " + videoId);
        }

        @Override
        public void play() {
            if (videoId == null) return;
            if (listener != null) listener.onPlaying();
        }

        @Override
        public void setPlaybackEventListener(PlaybackEventListener listener) {
            this.listener = listener;
        }
    }
}
