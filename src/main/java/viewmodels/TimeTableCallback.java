/*
 * Fills the timetable fragment's list from the server's videos. Only entries that
 * filterActiveVideos keeps are shown, and an empty result shows the no-live-class layout instead
 * of the list. Each row is labelled with the title and time, and a tap on it goes to open, which
 * starts the live class or the player depending on the app status. Error statuses and failures go
 * to TimeTableViewModel.handleError with the fragment as the listener.
 */
package viewmodels;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tornevo.core.activity.LiveClassActivity;
import com.tornevo.core.activity.SimpleExoPlayerActivity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.DataResponse;
import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.core.model.SimpleExoPlayerBundle;

import java.util.List;

import app.courses.TimeTableVideoFragment;
import app.ui.listener.LinkAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the timetable's active entries. A live entry opens the live class and a recorded one
 * plays its recording, each remembered first.
 */
public class TimeTableCallback implements Callback<DataResponse<LiveVideoModel>> {
    public final TimeTableViewModel viewModel;
    public final TimeTableVideoFragment fragment;

    public TimeTableCallback(TimeTableViewModel viewModel, TimeTableVideoFragment fragment) {
        this.viewModel = viewModel;
        this.fragment = fragment;
    }

    @Override
    public void onResponse(@NonNull Call<DataResponse<LiveVideoModel>> call, @NonNull Response<DataResponse<LiveVideoModel>> response) {
        if (!response.isSuccessful() || response.body() == null) {
            // HTTP errors pass their status: 401 shows the session-timeout text and 404 the
            // no-response text.
            viewModel.handleError(fragment, response.code());
            return;
        }
        List<LiveVideoModel> active = fragment.filterActiveVideos(response.body().getData());
        // Stops the pull-to-refresh spinner and hides the no-network panel, which may still be
        // showing from an earlier attempt.
        fragment.binding.swipeRefresh.setRefreshing(false);
        fragment.binding.noNetwork.getRoot().setVisibility(View.GONE);
        // The empty-state layout and the list are set opposite to each other, so exactly one is
        // visible.
        fragment.binding.noLiveClassLayout.setVisibility(active.isEmpty() ? View.VISIBLE : View.GONE);
        fragment.binding.timetableList.setVisibility(active.isEmpty() ? View.GONE : View.VISIBLE);
        // A new layout manager and adapter are set on every response, replacing any earlier list.
        fragment.binding.timetableList.setLayoutManager(new LinearLayoutManager(fragment.hostActivity));
        // Rows read title, two spaces, then time; taps go to open.
        fragment.binding.timetableList.setAdapter(new LinkAdapter<>(fragment.hostActivity, active,
                video -> video.getTitle() + "  " + video.getTime(), null, this::open));
    }

    private void open(LiveVideoModel video) {
        // When the fragment asks for a secure screen, FLAG_SECURE is added to the host window
        // before either screen starts, which blocks screenshots of it.
        if (fragment.isSecureScreen()) fragment.hostActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        // Only app status "1" takes the live path; any other value, including null, is played as a
        // recording.
        if ("1".equals(video.getAppStatus())) {
            fragment.onLiveVideoSelected(video);
            fragment.startActivity(new Intent(fragment.hostActivity, LiveClassActivity.class));
        } else {
            // The recording is wrapped with the video's id, title and URL, and the same title and
            // URL go to the player in the model extra.
            fragment.onRecordSelected(new AllRecordModel(video.getId(), video.getTitle(), video.getUrl()));
            fragment.startActivity(new Intent(fragment.hostActivity, SimpleExoPlayerActivity.class)
                    .putExtra("model", new SimpleExoPlayerBundle(video.getTitle(), video.getUrl())));
        }
    }

    @Override
    public void onFailure(@NonNull Call<DataResponse<LiveVideoModel>> call, @NonNull Throwable t) {
        // Code 0 marks a call that got no answer.
        viewModel.handleError(fragment, 0);
    }
}
