/*
 * Holds the job list and its empty state. The empty state is a nested LayoutNoDataBinding, so its
 * views are reached through noDataLayout rather than directly.
 */
package app.ui.binding;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * fragment_job_notification.
 */
public class FragmentJobNotificationBinding {
    public final LinearLayout root;
    public final RecyclerView jobsRecycler;
    public final LayoutNoDataBinding noDataLayout;

    public FragmentJobNotificationBinding(LinearLayout root, RecyclerView jobsRecycler, LayoutNoDataBinding noDataLayout) {
        this.root = root;
        this.jobsRecycler = jobsRecycler;
        this.noDataLayout = noDataLayout;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
