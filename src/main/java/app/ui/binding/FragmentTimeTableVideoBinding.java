/*
 * Holds the timetable list inside a pull-to-refresh container, an empty view for when there are no
 * live classes, and a nested no-network binding, plus an int layoutType.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * fragment_time_table_video.
 */
public class FragmentTimeTableVideoBinding {
    public final LinearLayout root;
    public final RelativeLayout noLiveClassLayout;
    public final ImageView noLiveCourseImage;
    public final LayoutNoDataBinding noNetwork;
    public final RecyclerView timetableList;
    /**
     * The refresh spinner stays visible until setRefreshing(false) is called on it.
     */
    public final SwipeRefreshLayout swipeRefresh;
    /**
     * This is the only field that is not a view: a plain int fixed at construction, so a binding
     * keeps the layoutType it was built with for its whole life.
     */
    public final int layoutType;

    public FragmentTimeTableVideoBinding(LinearLayout root, RelativeLayout noLiveClassLayout, ImageView noLiveCourseImage,
                                         LayoutNoDataBinding noNetwork, RecyclerView timetableList,
                                         SwipeRefreshLayout swipeRefresh, int layoutType) {
        this.root = root;
        this.noLiveClassLayout = noLiveClassLayout;
        this.noLiveCourseImage = noLiveCourseImage;
        this.noNetwork = noNetwork;
        this.timetableList = timetableList;
        this.swipeRefresh = swipeRefresh;
        this.layoutType = layoutType;
    }
}
