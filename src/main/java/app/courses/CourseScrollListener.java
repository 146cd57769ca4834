/*
 * Connects two course screens to one listener class: a pull-to-refresh hands the refresh to the
 * timetable fragment, and a scroll on the video course screen can pause its player. The
 * constructor used decides which screen the instance serves, and the other field stays null.
 */
package app.courses;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh of the timetable; on the video course screen, the scroll that pauses the demo
 * video once it is scrolled out of sight.
 */
public class CourseScrollListener implements SwipeRefreshLayout.OnRefreshListener, NestedScrollView.OnScrollChangeListener {
    public TimeTableVideoFragment fragment;
    public VideoCourseDetailFragment courseFragment;

    public CourseScrollListener(TimeTableVideoFragment fragment) {
        this.fragment = fragment;
    }

    public CourseScrollListener(VideoCourseDetailFragment courseFragment) {
        this.courseFragment = courseFragment;
    }

    @Override
    public void onRefresh() {
        fragment.refresh();
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Pauses only once the scroll offset is past the video view's bottom edge, when the whole
        // video is above the visible area. For example, with the bottom at 600 px, scrollY 601
        // pauses and 600 does not. Scrolling back never resumes playback.
        if (courseFragment.getExoPlayer() != null && scrollY > courseFragment.binding.courseDetailVideo.getBottom())
            courseFragment.getExoPlayer().pause();
    }
}
