/*
 * Lists the server's recent class recordings by title. A tap starts SimpleExoPlayerActivity with
 * the recording's title and URL packed into a SimpleExoPlayerBundle under the "model" extra. If
 * the request fails, the list stays empty.
 */
package app.courses;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.SimpleExoPlayerActivity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.SimpleExoPlayerBundle;

import app.ui.listener.LinkAdapter;
import network.ApiClient;
import network.ListCallback;

/**
 * The server's recent class recordings; one plays in SimpleExoPlayerActivity.
 */
public class RecentClassFragment extends BaseFragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        ApiClient.getInstance().getApi().getRecordings().enqueue(new ListCallback<AllRecordModel>(records -> {
            // The adapter is set only while the fragment is added, because the response can arrive
            // after it has been detached.
            if (isAdded()) list.setAdapter(new LinkAdapter<>(requireContext(), records, AllRecordModel::getTitle, null, record ->
                    startActivity(new Intent(requireContext(), SimpleExoPlayerActivity.class)
                            .putExtra("model", new SimpleExoPlayerBundle(record.getTitle(), record.getUrl())))));
        }, code -> { }));
        return list;
    }
}
