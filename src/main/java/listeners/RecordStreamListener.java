/*
 * Gets the stream URLs together with the record they belong to, so the listener can tell which
 * record's request answered.
 */
package listeners;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.Progressive;

import java.util.List;

/** Gets a recording's stream URLs (RecordViewModel.fetchStreamUrls). */
public interface RecordStreamListener {
    void onStreamUrlsLoaded(AllRecordModel record, List<Progressive> urls);
}
