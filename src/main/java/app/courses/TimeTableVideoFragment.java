/*
 * Shows a live-class timetable that can be refreshed by swiping. onCreateView builds the binding
 * by hand and also creates the view models, the dialog and the listener reference, so these exist
 * before onResume calls refresh. refresh sends the timetable request with a TimeTableCallback that
 * reports back to this fragment, or reports NO_NETWORK through the view model when offline. The
 * selection callbacks store the chosen live video or record as JSON in preferences, and showError
 * replaces the list with the no-network layout.
 */
package app.courses;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import utils.AppUtils;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.LiveVideoModel;
import com.logical.science.R;
import viewmodels.PreferenceViewModel;
import viewmodels.TimeTableCallback;
import viewmodels.TimeTableViewModel;
import helpers.ViewBindingHelper;
import app.ui.binding.LayoutNoDataBinding;
import json.JsonHelper;
import app.ui.binding.FragmentTimeTableVideoBinding;
import logging.AppLogger;
import listeners.LiveVideoSelectionListener;
import listeners.RecordSelectionListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class TimeTableVideoFragment extends BaseFragment implements LiveVideoSelectionListener, RecordSelectionListener {
    public FragmentTimeTableVideoBinding binding;
    public TimeTableViewModel viewModel;
    public PreferenceViewModel preferenceViewModel;
    /**
     * Set to this fragment in onCreateView and passed to the preference view model, the timetable
     * callback and the error handler.
     */
    public TimeTableVideoFragment listener;
    public Activity hostActivity;
    public Dialog dialog;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_time_table_video, container, false);
        // Moves forward before each lookup so that the exception names the first view not found in
        // the inflated layout.
        int missingId = R.id.no_live_class_layout;
        RelativeLayout noLiveClassLayout = (RelativeLayout) ViewBindingHelper.findChildViewById(view, R.id.no_live_class_layout);
        if (noLiveClassLayout != null) {
            missingId = R.id.no_live_course_image;
            ImageView noLiveCourseImage = (ImageView) ViewBindingHelper.findChildViewById(view, R.id.no_live_course_image);
            if (noLiveCourseImage != null) {
                missingId = R.id.no_network;
                View noNetworkView = ViewBindingHelper.findChildViewById(view, R.id.no_network);
                if (noNetworkView != null) {
                    LayoutNoDataBinding noNetwork = LayoutNoDataBinding.bind(noNetworkView);
                    missingId = R.id.timetable_list;
                    RecyclerView timetableList = (RecyclerView) ViewBindingHelper.findChildViewById(view, R.id.timetable_list);
                    if (timetableList != null) {
                        missingId = R.id.timetable_swipe_refresh;
                        SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindingHelper.findChildViewById(view, R.id.timetable_swipe_refresh);
                        if (swipeRefresh != null) {
                            // The trailing 1 becomes binding.layoutType; both branches of the
                            // switch below return binding.root, so the value does not change what
                            // is returned.
                            binding = new FragmentTimeTableVideoBinding((LinearLayout) view, noLiveClassLayout, noLiveCourseImage,
                                    noNetwork, timetableList, swipeRefresh, 1);
                            viewModel = new ViewModelProvider(this).get(TimeTableViewModel.class);
                            preferenceViewModel = new ViewModelProvider(this).get(PreferenceViewModel.class);
                            hostActivity = getActivity();
                            listener = this;
                            dialog = new Dialog(hostActivity);
                            binding.swipeRefresh.setOnRefreshListener(new CourseScrollListener(this));
                            preferenceViewModel.setListener(listener);
                            LinearLayout root;
                            switch (binding.layoutType) {
                                case 0:
                                    root = binding.root;
                                    break;
                                default:
                                    root = binding.root;
                                    break;
                            }
                            return root;
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Refreshing on every resume fetches the timetable again each time the screen comes back to
     * the front.
     */
    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    public void refresh() {
        AppLogger.log("fetchTimeTable");
        // Reads the view model's application context, so the view model created in onCreateView
        // must already exist.
        if (AppUtils.isNetworkAvailable(viewModel.appContext)) {
            HashMap<String, String> map = new HashMap<>();
            // Without a session there is no user id: the server is asked with an empty one.
            map.put("userid", Objects.toString(viewModel.loginManager.getUserId(), ""));
            map.put("type", "1");
            viewModel.api.getTimeTable(map).enqueue(new TimeTableCallback(viewModel, listener));
        } else {
            viewModel.handleError(listener, TimeTableViewModel.NO_NETWORK);
        }
    }

    /**
     * Keeps every video whose app status is not the string "0", in the original order; for
     * example, statuses "1", "0", "2" keep the first and third. The input list is not changed, and
     * an empty input gives an empty list.
     */
    public final List<LiveVideoModel> filterActiveVideos(List<LiveVideoModel> videos_list) {
        ArrayList<LiveVideoModel> list = new ArrayList<>();
        for (LiveVideoModel liveVideoModel : videos_list) {
            if (!liveVideoModel.getAppStatus().equals("0")) {
                list.add(liveVideoModel);
            }
        }
        return list;
    }

    @Override
    public void onLiveVideoSelected(LiveVideoModel video) {
        // Each selection overwrites the previous value under the same key. commit writes
        // synchronously before returning.
        preferenceViewModel.editor.putString("SELECTED_LIVE_VIDEO_MODEL", new JsonHelper().toJson(video));
        preferenceViewModel.editor.commit();
    }

    @Override
    public void onRecordSelected(AllRecordModel recordModel) {
        preferenceViewModel.editor.putString("SELECTED_RECORD_VIDEO", new JsonHelper().toJson(recordModel));
        preferenceViewModel.editor.commit();
    }

    /**
     * Returns true only when ACTIVATE_SCREENSHOT is false or missing and the window does not
     * already carry FLAG_SECURE. For example, with the setting off and the flag unset the result
     * is true; with the flag set it is false. It needs hostActivity from onCreateView.
     */
    @Override
    public boolean isSecureScreen() {
        // The window flags are a bit mask, so FLAG_SECURE is tested with a bitwise AND rather than
        // by equality with the whole value.
        int attributes = hostActivity.getWindow().getAttributes().flags;
        return !sharedPreferences.getBoolean("ACTIVATE_SCREENSHOT", false)
                && !((attributes & WindowManager.LayoutParams.FLAG_SECURE) == WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public void showError(String error) {
        // Stops the refresh spinner so that a failed request does not leave it running.
        binding.swipeRefresh.setRefreshing(false);
        ((LinearLayout) binding.noNetwork.noNetworkLayout).setVisibility(View.VISIBLE);
        ((TextView) binding.noNetwork.noNetworkText).setText(error);
        // Hides both the list and the no-live-class layout so that only the error is visible.
        binding.timetableList.setVisibility(View.GONE);
        binding.noLiveClassLayout.setVisibility(View.GONE);
    }
}
