/*
 * Sets up a video screen: onCreate builds the view binding from the inflated layout, reads a
 * SimpleExoPlayerBundle from the intent, fills the title and a spinner, then builds the player.
 * From API 24 the player follows onStart/onStop, and below that onResume/onPause. A fullscreen
 * button toggles the requested orientation, and onConfigurationChanged resizes the root layout and
 * hides or shows the action bar to match.
 */
package com.tornevo.core.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.tornevo.core.model.SimpleExoPlayerBundle;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.logical.science.R;

import java.util.List;

import listeners.SpinnerSelectionListener;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.util.Util;

import base.BaseActivity;

import app.ui.binding.StoreBinding;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;

import utils.AppUtils;

import viewbinding.ToolbarBinding;

import helpers.ViewBindingHelper;

import logging.AppLogger;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;

/**
 * Plays one progressive media URL taken from the intent. The player lives from onCreate until it
 * is released on stop, pause or destroy, and is made again when the screen starts or resumes.
 */
public class SimpleExoPlayerActivity extends BaseActivity {

    /**
     * Null whenever no player is held; onStart and onResume build a new one only in that case.
     */
    public SimpleExoPlayer player;
    public SimpleExoPlayerBundle bundle;
    public ImageView fullscreenIcon;
    /**
     * True after an odd number of taps on the fullscreen icon, when landscape has been requested.
     */
    public boolean isFullscreen;


    public static final int INITIAL_STATE = 0;
    public StoreBinding binding;

    public SimpleExoPlayerActivity() {
        this.isFullscreen = false;
    }

    /**
     * Nulling the field after release is what lets the next onStart or onResume see that a new
     * player is needed.
     */
    public final void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Failures while hiding the action bar, such as a null helper, are swallowed so the
            // layout still goes fullscreen.
            try{
                getActionBarHelper().hide();
            }catch (Exception ignored){
                //ignored
            }
            // Pins landscape, then stretches the root layout to MATCH_PARENT; requestLayout is
            // needed because changing layout params in place does not by itself start a new layout
            // pass.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            ((LinearLayout) binding.rootLayout).getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            ((LinearLayout) binding.rootLayout).requestLayout();

        }
        else
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Portrait restores the fixed root height from the potrairtsize2 dimension before
            // showing the action bar again and pinning portrait.
            AppLogger.log("setPortrait");
            ((LinearLayout) binding.rootLayout).getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.potrairtsize2);
            ((LinearLayout) binding.rootLayout).requestLayout();
            getActionBarHelper().show();
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE, when the shared switch is on, keeps the window out of screenshots and
        // non-secure displays; FLAG_KEEP_SCREEN_ON stops the screen sleeping during playback.
        if (ViewBindingHelper.secureWindow) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        View view = getLayoutInflater().inflate(R.layout.activity_simple_exo_player, null, false);
        // Tracks which required child view is missing, for the error message below
        int missingId = R.id.linearLayout;
        LinearLayout linearLayout = (LinearLayout) ViewBindingHelper.findChildViewById(view, R.id.linearLayout);
        if (linearLayout != null) {
            // Each successful lookup moves missingId on to the next required view; e.g. if the
            // title view is absent, missingId is R.id.title when the chain falls through, and the
            // exception below names that resource.
            missingId = R.id.spinner;
            MaterialSpinner spinner = (MaterialSpinner) ViewBindingHelper.findChildViewById(view, R.id.spinner);
            if (spinner != null) {
                missingId = R.id.title;
                TextView titleView = (TextView) ViewBindingHelper.findChildViewById(view, R.id.title);
                if (titleView != null) {
                    missingId = R.id.toolbar;
                    View toolbarView = ViewBindingHelper.findChildViewById(view, R.id.toolbar);
                    if (toolbarView != null) {
                        ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
                        missingId = R.id.video_view;
                        PlayerView playerView = (PlayerView) ViewBindingHelper.findChildViewById(view, R.id.video_view);
                        if (playerView != null) {
                            binding = new StoreBinding((LinearLayout) view, linearLayout, spinner, titleView, toolbarBinding, playerView);
                            setContentView(binding.getRoot());
                            setSupportToolbar((Toolbar) ((ToolbarBinding) binding.toolbarBinding).toolbar);
                            // Without a helper the screen still loads, only without the back
                            // arrow; the action bar title is blanked because the separate title
                            // view shows the title.
                            if (getActionBarHelper() != null) {
                                getActionBarHelper().setTitle("");
                                getActionBarHelper().setDisplayHomeAsUpEnabled(true);
                                getActionBarHelper().setDisplayShowHomeEnabled(true);
                                getActionBarHelper().setHomeAsUpIndicator(R.drawable.ic_icons8_go_back);
                            } else {
                                Log.e("TOOLBAR", "NULL");
                            }
                            // Precondition: the intent carries a SimpleExoPlayerBundle under
                            // "model"; its URL is what initializePlayer plays and its title fills
                            // the title view, which is hidden when the title is empty.
                            bundle = (SimpleExoPlayerBundle) getIntent().getExtras().getSerializable("model");
                            ((TextView) binding.titleView).setVisibility(AppUtils.isEmpty(bundle.getTitle()) ? View.GONE : View.VISIBLE);
                            ((TextView) binding.titleView).setText(bundle.getTitle());
                            List<String> items = AppUtils.getSpinnerItems();
                            ((MaterialSpinner) binding.spinner).setItems(items);
                            ((MaterialSpinner) binding.spinner).setOnItemSelectedListener(new SpinnerSelectionListener(this, items));
                            // Building the player here means the first onStart (API 24+) or
                            // onResume (below 24) finds player non-null and does not build a
                            // second one.
                            initializePlayer();
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; missingId then holds the first missing
        // view's id.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    private void initializePlayer() {
        String URL = bundle.getUrl();
        AppLogger.log("initializePlayer : %s", URL);
        // Any previous player is released before a new one is built; the field is overwritten
        // below, so the old instance is not reused.
        if (player != null) player.release();
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder(this).build();
        DefaultTrackSelector trackSelector =
                new DefaultTrackSelector(this);

        DefaultAllocator allocator = new DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE);

        // Buffer settings: min 60s, max 120s, 2.5s to start, 5s after a rebuffer. The default leaves the
        // target buffer size in bytes to be derived from the selected tracks.
        DefaultLoadControl loadControl = new DefaultLoadControl.Builder().setAllocator(allocator)
                .setBufferDurationsMs(60000, 120000, 2500, 5000).setTargetBufferBytes(DefaultLoadControl.DEFAULT_TARGET_BUFFER_BYTES)
                .setPrioritizeTimeOverSizeThresholds(false).build();
        player = new SimpleExoPlayer.Builder(this, new DefaultRenderersFactory(this), trackSelector,
                new DefaultMediaSourceFactory(this, new DefaultExtractorsFactory()),
                loadControl,
                bandwidthMeter,
                new AnalyticsCollector(Clock.DEFAULT)).build();
        ((PlayerView) binding.playerView).setPlayer(player);
        Uri videoURI = Uri.parse(URL);
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, "example_academy", null);
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy = new DefaultLoadErrorHandlingPolicy();
        MediaItem mediaItem = MediaItem.fromUri(videoURI);
        // A progressive source handles single-file media only, not adaptive streams.
        ProgressiveMediaSource videoSource = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
                .setLoadErrorHandlingPolicy(loadErrorHandlingPolicy).createMediaSource(mediaItem);
        // Playback starts by itself once prepare has buffered enough.
        player.setPlayWhenReady(true);
        // false keeps the current position rather than resetting it; for a newly built player that
        // is the start.
        player.setMediaSource(videoSource, false);
        player.prepare();
        ((PlayerView) binding.playerView).setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
        // The icon lives in the player view's own controls, so it is looked up through the player
        // view rather than the activity.
        fullscreenIcon = (ImageView) ((PlayerView) binding.playerView).findViewById(R.id.exo_fullscreen_icon);
        // Fullscreen is landscape; the icon shows what a tap goes back to.
        fullscreenIcon.setOnClickListener(v -> {
            // E.g. from the start state false, a tap sets true, shows the exit icon and requests
            // landscape; a second tap undoes all three.
            isFullscreen = !isFullscreen;
            fullscreenIcon.setImageResource(isFullscreen ? R.drawable.ic_fullscreen_exit : R.drawable.ic_fullscreen);
            setRequestedOrientation(isFullscreen ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released on destroy too, covering paths where stop or pause did not already release it;
        // releasePlayer does nothing when the field is null.
        releasePlayer();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow set in onCreate finishes the activity; the event is still passed to
        // super.
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        // From API 24 an activity can stay visible while paused in multi-window mode, so there the
        // player follows start and stop; below 24 it follows resume and pause.
        if (Util.SDK_INT >= 24 && player == null) {
            initializePlayer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (Util.SDK_INT < 24 && player == null) {
            initializePlayer();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Below API 24 release happens on pause, matching creation in onResume.
        if (Util.SDK_INT < 24) {
            releasePlayer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (Util.SDK_INT >= 24) {
            releasePlayer();
        }
    }
}
