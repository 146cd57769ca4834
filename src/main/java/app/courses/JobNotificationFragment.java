/*
 * Lists job notifications for one course in a RecyclerView that grows page by page. onCreateView
 * builds the binding by hand and throws, naming the absent resource, when the recycler or the
 * no-data layout is missing. onViewCreated attaches the adapter and a JobScrollListener, then
 * requests the first page with offset 0. Results arrive in showJobs, which switches between the
 * list and the no-data layout, drops a pending loading row and appends the new items.
 */
package app.courses;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import utils.AppUtils;
import com.tornevo.core.model.JobNotification;
import com.logical.science.R;
import viewmodels.JobNotificationViewModel;
import helpers.ViewBindingHelper;
import app.ui.binding.LayoutNoDataBinding;
import app.ui.listener.JobNotificationAdapter;
import app.ui.binding.FragmentJobNotificationBinding;
import listeners.JobNotificationListener;

import java.util.List;

public class JobNotificationFragment extends BaseFragment implements JobNotificationListener {
    public FragmentJobNotificationBinding binding;
    public JobNotificationAdapter adapter;
    public JobNotificationViewModel viewModel;
    /**
     * Must be true only while a loading row is the last adapter item, because showJobs then
     * removes the last row.
     */
    public boolean isLoadingMore = false;
    /**
     * Read in onViewCreated by both the adapter and the first fetch, so it must be set before that
     * method runs.
     */
    public int courseId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_job_notification, null, false);
        // Moves forward with each lookup so that the exception names the first view not found; for
        // example, a present recycler but absent no_data_layout names no_data_layout.
        int missingId = R.id.jobs_recycler;
        RecyclerView jobsRecycler = (RecyclerView) ViewBindingHelper.findChildViewById(view, R.id.jobs_recycler);
        if (jobsRecycler != null) {
            missingId = R.id.no_data_layout;
            View noDataView = ViewBindingHelper.findChildViewById(view, R.id.no_data_layout);
            if (noDataView != null) {
                LayoutNoDataBinding noDataBinding = LayoutNoDataBinding.bind(noDataView);
                return (binding = new FragmentJobNotificationBinding((LinearLayout) view, jobsRecycler, noDataBinding)).getRoot();
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(this).get(JobNotificationViewModel.class);
        adapter = new JobNotificationAdapter(courseId, getActivity());
        binding.jobsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.jobsRecycler.setAdapter(adapter);
        binding.jobsRecycler.addOnScrollListener(new JobScrollListener(this));
        viewModel.fetchJobNotifications(courseId, 0, this);
    }

    public void showJobs(List<? extends JobNotification> jobs) {
        // The empty state appears only when this page is null or empty and the adapter holds no
        // items, so an empty later page keeps the existing list on screen.
        boolean noData = AppUtils.isNullOrEmpty(jobs) && adapter.getItemCount() == 0;
        binding.jobsRecycler.setVisibility(noData ? View.GONE : View.VISIBLE);
        binding.noDataLayout.getRoot().setVisibility(noData ? View.VISIBLE : View.GONE);
        ((TextView) binding.noDataLayout.noDataText).setText(AppUtils.getString(R.string.no_jobs));

        // Drop the loading row that was appended while the next page was fetched
        if (isLoadingMore) {
            // Removes by position: with 11 rows, index 10 is removed, and notifyItemRemoved gets
            // the new size, 10, which is that same position.
            adapter.jobList.remove(adapter.jobList.size() - 1);
            adapter.notifyItemRemoved(adapter.jobList.size());
            isLoadingMore = false;
        }

        if (jobs != null) {
            // New items go after the existing ones; notifyDataSetChanged redraws the whole list.
            adapter.jobList.addAll(jobs);
            adapter.notifyDataSetChanged();
        }
    }
}
