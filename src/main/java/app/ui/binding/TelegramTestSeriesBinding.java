/*
 * Holds the root, recycler and no-data views of one screen layout, all passed in by the caller,
 * plus an int variant stored as given.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * fragment_telegram_test_series.
 */
public class TelegramTestSeriesBinding {
    public final RelativeLayout root;
    public final ImageView noDataImage;
    public final LinearLayout noDataLayout;
    public final TextView noDataText;
    public final RecyclerView recycler;
    public final int variant;

    public TelegramTestSeriesBinding(RelativeLayout root, ImageView noDataImage, LinearLayout noDataLayout,
                                     TextView noDataText, RecyclerView recycler, int variant) {
        this.root = root;
        this.noDataImage = noDataImage;
        this.noDataLayout = noDataLayout;
        this.noDataText = noDataText;
        this.recycler = recycler;
        this.variant = variant;
    }

    /**
     * Typed as RelativeLayout, so callers get the concrete root without a cast.
     */
    public RelativeLayout getRoot() {
        return root;
    }
}
