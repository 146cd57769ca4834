/*
 * Asks the server for a recording's stream URLs and passes them, together with the record, to a
 * RecordStreamListener.
 */
package viewmodels;

import androidx.lifecycle.ViewModel;

import com.tornevo.core.model.AllRecordModel;

import listeners.RecordStreamListener;
import network.ApiClient;
import network.ListCallback;
import utils.AppUtils;

/**
 * A recording's stream URLs from the server.
 */
public class RecordViewModel extends ViewModel {

    /** All the recording's stream URLs; none reach the listener when the server does not answer. */
    public void fetchStreamUrls(RecordStreamListener listener, AllRecordModel record) {
        ApiClient.getInstance().getApi().getStreamUrls(record.getId(), null).enqueue(new ListCallback<>(urls -> {
            // A null or empty list and any failure both leave the listener uncalled.
            if (!AppUtils.isNullOrEmpty(urls)) listener.onStreamUrlsLoaded(record, urls);
        }, code -> { }));
    }
}
