package app.courses;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh of the timetable.
 */
public class CourseScrollListener implements SwipeRefreshLayout.OnRefreshListener {
    public final TimeTableVideoFragment fragment;

    public CourseScrollListener(TimeTableVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.refresh();
    }
}
