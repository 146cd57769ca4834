package app.ui.listener;

import android.app.Activity;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.logical.science.R;
import com.tornevo.core.model.JobNotification;

import java.util.ArrayList;
import java.util.List;

/**
 * Job rows; a null entry at the end is the row shown while the next page loads.
 */
public class JobNotificationAdapter extends LinkAdapter<JobNotification> {
    public final int courseId;
    public final List<JobNotification> jobList;

    public JobNotificationAdapter(int courseId, Activity activity) {
        // Starts with an empty list that is shared with the base adapter, so items added to
        // jobList appear in the list.
        this(courseId, activity, new ArrayList<>());
    }

    private JobNotificationAdapter(int courseId, Activity activity, List<JobNotification> jobs) {
        super(activity, jobs, JobNotification::getTitle, JobNotification::getLink, null);
        this.courseId = courseId;
        this.jobList = jobs;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Non-null entries go to the base binding; a null one must not, because the base would
        // call getTitle on it.
        if (jobList.get(position) != null) {
            super.onBindViewHolder(holder, position);
            return;
        }
        ((TextView) holder.itemView).setText(R.string.please_wait_);
        // Clears any listener left from a job row this holder showed before, so the loading row
        // does nothing when tapped.
        holder.itemView.setOnClickListener(null);
    }
}
