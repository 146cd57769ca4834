/*
 * Holds the views of three different layouts in one class, with one constructor per layout. Each
 * constructor fills only its own fields and leaves every other field null. Every field but root is
 * an Object, so a caller must cast it to the view type it expects.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
    public Object noCorseImage;
    public Object noItem;
    public Object noItemLayout;
    public Object storeHeading;
    public Object storeRecycler;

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
        // Overload choice: with six arguments all typed View, the first constructor is the more
        // specific match and wins, so this one is reached only when toolbarBinding's static type
        // is not a View.
        this.root = root;
        this.rootLayout = playerBox;
        this.spinner = spinner;
        this.titleView = titleView;
        this.toolbarBinding = toolbarBinding;
        this.playerView = playerView;
    }

    /** fragment_store (StoreFragment). */
    public StoreBinding(RelativeLayout root, ImageView noCorseImage, TextView noItem, LinearLayout noItemLayout, TextView storeHeading, RecyclerView storeRecycler) {
        // Called with these exact widget types, this constructor beats the all-View one as more
        // specific; called with plain Views it does not apply.
        this.root = root;
        this.noCorseImage = noCorseImage;
        this.noItem = noItem;
        this.noItemLayout = noItemLayout;
        this.storeHeading = storeHeading;
        this.storeRecycler = storeRecycler;
    }

    public View getRoot() {
        // root is the one field every constructor sets, so this returns a view whichever
        // constructor ran.
        return root;
    }
}
