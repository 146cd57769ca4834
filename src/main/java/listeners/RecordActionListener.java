/*
 * Rows report download taps with their record, and progress updates come back keyed by id.
 */
package listeners;

import com.tornevo.core.model.AllRecordModel;

/** A row's download of its recording and that download's progress. */
public interface RecordActionListener {
    void onRecordDownloadClick(AllRecordModel record);

    void onProgressUpdate(String id, int progress);
}
