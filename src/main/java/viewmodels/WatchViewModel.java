/*
 * Keeps the chosen recording across screens by writing it as JSON into the app's preferences and
 * reading it back on each call. It then asks the server for that recording's stream URLs of a
 * given quality.
 */
package viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.tornevo.core.model.AllRecordModel;

import json.JsonHelper;
import listeners.CourseContentListener;
import listeners.MediaCallback;
import network.ApiClient;
import network.ListCallback;
import utils.AppUtils;

/**
 * The recording chosen to watch. It is kept in the app's preferences ("SELECTED_RECORD_VIDEO"),
 * so the player activity finds it.
 */
public class WatchViewModel extends AndroidViewModel {

    public WatchViewModel(@NonNull Application application) {
        super(application);
    }

    public void setSelectedRecord(AllRecordModel record) {
        // commit() writes synchronously, so a screen opened right after this call reads the new
        // record.
        AppUtils.getPreferences(getApplication()).edit()
                .putString("SELECTED_RECORD_VIDEO", new JsonHelper().toJson(record)).commit();
    }

    public AllRecordModel getSelectedRecord() {
        return new JsonHelper().fromJson(AppUtils.getPreferences(getApplication()).getString("SELECTED_RECORD_VIDEO", null),
                AllRecordModel.class);
    }

    /** The selected recording's stream URLs of this quality; a failure is shown as an error. */
    public void fetchMedia(String type, MediaCallback callback, CourseContentListener listener) {
        // The id comes from the stored record, so setSelectedRecord must have run first. A failure
        // code is turned into text by CourseContentViewModel.errorText before it reaches the
        // listener.
        ApiClient.getInstance().getApi().getStreamUrls(getSelectedRecord().getId(), type).enqueue(new ListCallback<>(
                callback::onMediaLoaded, code -> listener.showError(CourseContentViewModel.errorText(getApplication(), code))));
    }
}
