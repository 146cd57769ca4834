/*
 * Takes the selected recording from WatchViewModel and wraps its title and current URL in a
 * SimpleExoPlayerBundle under the "model" extra. It then hands over to SimpleExoPlayerActivity for
 * playback.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.SimpleExoPlayerBundle;

import viewmodels.WatchViewModel;

/**
 * Plays the recording chosen in WatchViewModel at its current URL, in the app's video player.
 */
public class StreamingActivity extends SimpleExoPlayerActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AllRecordModel record = new ViewModelProvider(this).get(WatchViewModel.class).getSelectedRecord();
        // Added to the intent before super.onCreate, so the bundle is already there when the
        // superclass's onCreate runs.
        getIntent().putExtra("model", new SimpleExoPlayerBundle(record.getTitle(), record.getCurrentUrl()));
        super.onCreate(savedInstanceState);
    }
}
