/*
 * Pages the job list. When the RecyclerView cannot scroll further down and no load is running, it
 * adds a null loading row and asks the view model for the page that starts at the current row
 * count. It shares isLoadingMore, the adapter's jobList and the view model with the fragment.
 */
package app.courses;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import viewmodels.JobNotificationViewModel;

/**
 * Loads the next page of jobs when the list is scrolled to its end, with a loading row meanwhile.
 */
public class JobScrollListener extends RecyclerView.OnScrollListener {
    public final JobNotificationFragment fragment;
    /** Where the last page asked for starts; the fragment asks for the first. */
    public int requested;

    public JobScrollListener(JobNotificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // canScrollVertically(1) is false only once the bottom is reached, so earlier scrolls do
        // nothing.
        if (fragment.isLoadingMore || recyclerView.canScrollVertically(1)) return;
        int offset = fragment.adapter.jobList.size();
        // A page that came back short or empty was the last.
        if (offset <= requested || offset % JobNotificationViewModel.PAGE_SIZE != 0) return;
        requested = offset;
        fragment.isLoadingMore = true;
        // The null entry is the loading row. Its insertion is posted because a RecyclerView cannot
        // be changed inside a scroll callback.
        fragment.adapter.jobList.add(null);
        recyclerView.post(() -> fragment.adapter.notifyItemInserted(offset));
        // The fragment is passed as the receiver of the new page.
        fragment.viewModel.fetchJobNotifications(fragment.courseId, offset, fragment);
    }
}
