/*
 * Told which recording the user picked from a list of AllRecordModel rows.
 */
package listeners;

import com.tornevo.core.model.AllRecordModel;

public interface RecordSelectionListener {
    void onRecordSelected(AllRecordModel record);
}
