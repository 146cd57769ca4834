package app.ui.binding;

import android.view.View;

/**
 * One binding for the layouts that share this name; the fields are cast where they are used.
 */
public class StoreBinding {
    public final View root;
    public Object dailyNoData;
    public Object dailyNoInternet;
    public Object dailyRcv;
    public Object dailyRefresh;
    public Object header;
    public Object rootLayout;
    public Object spinner;
    public Object titleView;
    public Object toolbarBinding;
    public Object playerView;

    /** fragment_blog (DailyCaFragment). */
    public StoreBinding(View root, View dailyNoData, View dailyNoInternet, View dailyRcv, View dailyRefresh, View header) {
        this.root = root;
        this.dailyNoData = dailyNoData;
        this.dailyNoInternet = dailyNoInternet;
        this.dailyRcv = dailyRcv;
        this.dailyRefresh = dailyRefresh;
        this.header = header;
    }

    /** activity_simple_exo_player (SimpleExoPlayerActivity); rootLayout is the player's box. */
    public StoreBinding(View root, View playerBox, View spinner, View titleView, Object toolbarBinding, View playerView) {
        this.root = root;
        this.rootLayout = playerBox;
        this.spinner = spinner;
        this.titleView = titleView;
        this.toolbarBinding = toolbarBinding;
        this.playerView = playerView;
    }

    public View getRoot() {
        return root;
    }
}
