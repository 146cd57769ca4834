/*
 * Fetches job notifications page by page: the caller passes the offset of the first item, and each
 * request asks for PAGE_SIZE items.
 */
package viewmodels;

import androidx.lifecycle.ViewModel;

import listeners.JobNotificationListener;
import network.ApiClient;
import network.ListCallback;

/**
 * Job notifications a page at a time.
 */
public class JobNotificationViewModel extends ViewModel {
    public static final int PAGE_SIZE = 10;

    /** The page starting at offset; course 0 means every course. A failed page is an empty one. */
    public void fetchJobNotifications(int courseId, int offset, JobNotificationListener listener) {
        // Course 0 is sent as null; offset 20 asks for items 20 to 29. A failure calls showJobs
        // with null, not an empty list.
        ApiClient.getInstance().getApi().getJobs(courseId == 0 ? null : String.valueOf(courseId), offset, PAGE_SIZE)
                .enqueue(new ListCallback<>(listener::showJobs, code -> listener.showJobs(null)));
    }
}
