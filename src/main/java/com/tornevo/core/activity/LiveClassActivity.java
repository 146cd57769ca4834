/*
 * Reads the selected live class from preferences as JSON and titles the toolbar with it. It then
 * attaches a YouTube player fragment and, once the player initialises with the key App stored in
 * ApiKeys, cues and plays the video.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragmentX;
import com.tornevo.core.model.LiveVideoModel;

import app.ui.binding.NavigationLiveClassBinding;
import base.BaseActivity;
import json.JsonHelper;
import utils.ApiKeys;
import utils.AppUtils;

/**
 * The live class chosen in the timetable ("SELECTED_LIVE_VIDEO_MODEL"), played in the YouTube
 * player under its title.
 */
public class LiveClassActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NavigationLiveClassBinding binding = NavigationLiveClassBinding.inflate(getLayoutInflater());
        setContentView(binding.rootLayout);
        setSupportToolbar((Toolbar) binding.toolbarBinding.toolbar);
        // The JSON stored under "SELECTED_LIVE_VIDEO_MODEL" is turned back into a LiveVideoModel.
        LiveVideoModel video = new JsonHelper().fromJson(
                AppUtils.getPreferences(this).getString("SELECTED_LIVE_VIDEO_MODEL", null), LiveVideoModel.class);
        getActionBarHelper().setTitle(video.getTitle());
        YouTubePlayerSupportFragmentX player = new YouTubePlayerSupportFragmentX();
        // commitNow attaches the player fragment synchronously, before initialize is called on it.
        getSupportFragmentManager().beginTransaction().replace(binding.fragmentContainer.getId(), player).commitNow();
        player.initialize(ApiKeys.YOUTUBE_KEY, new YouTubePlayer.OnInitializedListener() {
            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
                // The video id is the part of the URL after its last '/', e.g. "a/b/xyz" gives
                // "xyz"; a URL with no '/' is used whole, because lastIndexOf returns -1 and
                // substring(0) keeps everything.
                youTubePlayer.cueVideo(video.getUrl().substring(video.getUrl().lastIndexOf('/') + 1));
                youTubePlayer.play();
            }

            // Failure is not reported; the player area stays empty.
            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
            }
        });
    }
}
