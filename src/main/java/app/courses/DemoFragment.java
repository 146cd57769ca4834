/*
 * Lists a course's recorded lessons and opens a chosen one in StreamingActivity. onCreateView
 * reads "courseid" from the arguments and gathers the layout's views into an OtpDialogBinding,
 * throwing if a required view is absent. onViewCreated creates three fragment-scoped view models,
 * shows a waiting text and requests the course content, repeating the request on each swipe
 * refresh. showRecords fills the list or shows the no-data text, and showError shows the error
 * text. openRecord asks RecordViewModel for stream URLs, and onStreamUrlsLoaded stores the record
 * in WatchViewModel and starts StreamingActivity. Several of the listener methods are left empty
 * here.
 */
package app.courses;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.model.AllConceptModel;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AllTopicModel;
import com.tornevo.core.model.MyCourseStudyModel;
import com.tornevo.core.model.Progressive;
import com.tornevo.core.model.QuizTitleModel;
import com.logical.science.R;

import java.util.List;

import app.ui.binding.OtpDialogBinding;
import app.ui.listener.DispatchingClickListener;
import app.ui.listener.RecordAdapter;
import listeners.CourseContentListener;
import listeners.MediaCallback;
import listeners.RecordActionListener;
import listeners.RecordMediaListener;
import listeners.RecordStreamListener;
import logging.AppLogger;
import helpers.ViewBindingHelper;
import utils.AppUtils;
import viewmodels.CourseContentViewModel;
import viewmodels.RecordViewModel;
import viewmodels.WatchViewModel;

public class DemoFragment extends BaseFragment implements CourseContentListener, RecordAdapter.RecordListener, RecordStreamListener, RecordMediaListener, RecordActionListener {

    public CourseContentViewModel courseViewModel;
    public WatchViewModel watchViewModel;
    public RecordViewModel recordViewModel;
    /**
     * Holds the views found in onCreateView; each field is cast to its concrete view type where it
     * is used.
     */
    public OtpDialogBinding binding;
    public String courseId;
    public Activity activity;

    /**
     * Created in onViewCreated and handed to every RecordAdapter.
     */
    public Dialog loadingDialog;
    /**
     * Set in onAttach and cleared in onDetach; the loading dialog and the streaming intent are
     * both built on it.
     */
    public Context context;

    @Override
    public void openRecord(AllRecordModel record) {
        // This fragment is the listener, so the URLs arrive in onStreamUrlsLoaded.
        this.recordViewModel.fetchStreamUrls(this, record);
    }

    @Override
    public void setLoading(boolean value) {
        ((SwipeRefreshLayout)binding.swipeRefresh).setRefreshing(value);
    }

    @Override
    public void onStreamUrlsLoaded(AllRecordModel record, List<Progressive> urls) {
        AppLogger.log(urls.toString());

        // Only the first URL is used (RecordViewModel calls only with some). The record is stored
        // in watchViewModel, where StreamingActivity finds it.
        record.setCurrentUrl(urls.get(0).getUrl());
        this.watchViewModel.setSelectedRecord(record);
        startActivity(new Intent(this.context, StreamingActivity.class));
    }

    @Override
    public void onRecordDownloadClick(final AllRecordModel record) {
        // A download click only records the selection in WatchViewModel; nothing is started from
        // here.
        this.watchViewModel.setSelectedRecord(record);
    }

    @Override
    public void showError(String error) {
        // Stops the spinner and shows the error text in the no-internet view, hiding the title,
        // the list and the no-data text.
        String text = error;
        ((SwipeRefreshLayout)binding.swipeRefresh).setRefreshing(false);
        ((TextView)binding.noInternetText).setText(text);
        ((TextView)binding.noDataText).setVisibility(View.GONE);
        ((TextView)binding.noInternetText).setVisibility(View.VISIBLE);
        ((TextView)binding.title).setVisibility(View.GONE);
        ((RecyclerView)binding.recycler).setVisibility(View.GONE);
    }

    @Override
    public void showRecords(List<AllRecordModel> recordList) {
        // A non-empty list gets a new adapter and becomes the only visible view; otherwise the
        // no-data text replaces the list.
        if (!AppUtils.isNullOrEmpty(recordList)) {
            // The string "0" and this fragment, passed twice, are adapter arguments; the fragment
            // serves as both of the adapter's listeners.
            RecyclerView.Adapter<?> adapter = new RecordAdapter(this.activity, recordList, this.loadingDialog, "0", this,this);
            ((RecyclerView)binding.recycler).setAdapter(adapter);
            ((RecyclerView)binding.recycler).setLayoutManager(new LinearLayoutManager(this.getContext()));
            adapter.notifyDataSetChanged();
            ((TextView)binding.noDataText).setVisibility(View.GONE);
            ((TextView)binding.noInternetText).setVisibility(View.GONE);
            ((RecyclerView)binding.recycler).setVisibility(View.VISIBLE);
        } else {
            ((TextView)binding.noDataText).setText(this.getResources().getString(R.string.no_data_available));
            ((TextView)binding.noDataText).setVisibility(View.VISIBLE);
            ((TextView)binding.noInternetText).setVisibility(View.GONE);
            ((RecyclerView)binding.recycler).setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isScreenshotBlocked() {
        // True only when ACTIVATE_SCREENSHOT is false or absent and the window lacks FLAG_SECURE.
        return !sharedPreferences.getBoolean("ACTIVATE_SCREENSHOT", false)
                && (this.activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) == 0;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Throws NullPointerException when the fragment has no arguments; a missing "courseid" key
        // leaves courseId null.
        this.courseId = this.getArguments().getString("courseid");

        View view = this.getLayoutInflater().inflate(R.layout.demo_fragment_layout, container, false);
        // id follows the view being checked, so the exception names the first missing one. If the
        // recycler is absent, id is R.id.recycler and the message names that resource.
        int id = R.id.floating_buy;
        Button floatingBuy = ViewBindingHelper.findChildViewById(view, R.id.floating_buy);
        if (floatingBuy != null) {
            id = R.id.no_data_text;
            TextView noDataText = ViewBindingHelper.findChildViewById(view, R.id.no_data_text);
            if (noDataText != null) {
                id = R.id.no_internet_text;
                TextView noInternetText = ViewBindingHelper.findChildViewById(view, R.id.no_internet_text);
                if (noInternetText != null) {
                    id = R.id.recycler;
                    RecyclerView recyclerView = ViewBindingHelper.findChildViewById(view, R.id.recycler);
                    if (recyclerView != null) {
                        id = R.id.swipe_refresh;
                        SwipeRefreshLayout swipeRefresh = ViewBindingHelper.findChildViewById(view, R.id.swipe_refresh);
                        if (swipeRefresh != null) {
                            id = R.id.title;
                            TextView title = ViewBindingHelper.findChildViewById(view, R.id.title);
                            if (title != null) {
                                // The layout's root must be a RelativeLayout for this cast to
                                // succeed.
                                this.binding = new OtpDialogBinding((RelativeLayout) view, floatingBuy, noDataText, noInternetText, recyclerView, swipeRefresh, title);
                                return this.binding.getRoot();
                            }
                        }
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void onDetach() {
        this.context = null;
        super.onDetach();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Kept for the record adapters and for the window-flag check in isScreenshotBlocked.
        this.activity = getActivity();

        ((RecyclerView)binding.recycler).setHasFixedSize(true);
        this.courseViewModel = new ViewModelProvider(this).get(CourseContentViewModel.class);
        this.recordViewModel = new ViewModelProvider(this).get(RecordViewModel.class);
        this.watchViewModel = new ViewModelProvider(this).get(WatchViewModel.class);
        ((RecyclerView)binding.recycler).setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // Relies on the context from onAttach, which the framework sets before onViewCreated.
        this.loadingDialog = new Dialog(this.context);
        ((TextView)binding.noDataText).setText(this.getActivity().getResources().getString(R.string.please_wait_));
        ((TextView)binding.title).setVisibility(View.GONE);
        ((RecyclerView)binding.recycler).setVisibility(View.GONE);
        ((TextView)binding.noInternetText).setVisibility(View.GONE);
        ((TextView)binding.noDataText).setVisibility(View.VISIBLE);
        // This fragment is passed as the listener, and a swipe refresh repeats the same request;
        // setLoading drives the spinner.
        this.courseViewModel.fetchCourseContent(this.courseId, this);
        ((SwipeRefreshLayout)binding.swipeRefresh).setOnRefreshListener(() -> this.courseViewModel.fetchCourseContent(this.courseId, this));
        // With no stored "SELECTED_STACK" the empty default is passed, and
        // AppUtils.shouldShowBuyButton alone decides whether the buy button shows.
        String stack = sharedPreferences.getString("SELECTED_STACK", "");
        ((Button)binding.floatingBuy).setVisibility(AppUtils.shouldShowBuyButton(stack) ? View.VISIBLE : View.GONE);
        ((Button)binding.floatingBuy).setOnClickListener(new DispatchingClickListener(this));

    }

    @Override
    public void showCourses(List<MyCourseStudyModel> courses) {

    }

    @Override
    public void showConcepts(List<AllConceptModel> conceptList) {

    }

    @Override
    public void showTopics(List<AllTopicModel> topicList) {

    }

    @Override
    public void loadMedia(String type, MediaCallback callback) {
        // Delegates to WatchViewModel, passing the caller's callback on together with this
        // fragment.
        this.watchViewModel.fetchMedia(type, callback, this);
    }

    @Override
    public void onProgressUpdate(String id, int progress) {

    }

    @Override
    public void showRecordList(List<AllRecordModel> recordModels) {

    }

    @Override
    public void showQuizTitle(QuizTitleModel quizTitleModel) {

    }

    @Override
    public void setProgressVisible(boolean visible) {

    }

}
