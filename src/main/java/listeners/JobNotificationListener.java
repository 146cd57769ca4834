/*
 * Receives job notifications; the wildcard type accepts lists of any JobNotification subtype.
 */
package listeners;

import com.tornevo.core.model.JobNotification;

import java.util.List;

public interface JobNotificationListener {
    /** One page of job notifications. */
    void showJobs(List<? extends JobNotification> jobs);
}
