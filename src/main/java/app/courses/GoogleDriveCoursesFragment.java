/*
 * Lists the server's Google Drive courses by title. The RecyclerView is returned empty and gets
 * its adapter when the response arrives. A tap stores the chosen course in shared preferences as
 * JSON under "SELECTED_GOOGLE_DRIVE_COURSE" and then starts GoogleDriveCourseActivity.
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

import com.tornevo.core.activity.GoogleDriveCourseActivity;
import com.tornevo.core.model.GoogleDriveCourseModel;

import app.ui.listener.LinkAdapter;
import json.JsonHelper;
import network.ApiClient;
import network.ListCallback;
import utils.AppUtils;

/**
 * The server's Google Drive courses; the chosen one is kept as "SELECTED_GOOGLE_DRIVE_COURSE" and
 * opened in GoogleDriveCourseActivity.
 */
public class GoogleDriveCoursesFragment extends BaseFragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        // The request runs asynchronously. The failure callback ignores the error code, so a
        // failed request leaves the list empty.
        ApiClient.getInstance().getApi().getDriveCourses().enqueue(new ListCallback<GoogleDriveCourseModel>(courses -> {
            // The response can arrive after the fragment has been detached, when requireContext
            // would throw, so the adapter is set only while the fragment is added.
            if (isAdded()) list.setAdapter(new LinkAdapter<>(requireContext(), courses, GoogleDriveCourseModel::getTitle, null, this::open));
        }, code -> { }));
        return list;
    }

    /**
     * The preference is written before the activity starts. apply() saves to disk in the
     * background but updates the in-memory preferences at once.
     */
    private void open(GoogleDriveCourseModel course) {
        AppUtils.getPreferences(requireContext()).edit()
                .putString("SELECTED_GOOGLE_DRIVE_COURSE", new JsonHelper().toJson(course)).apply();
        startActivity(new Intent(requireContext(), GoogleDriveCourseActivity.class));
    }
}
