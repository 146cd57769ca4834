/*
 * A notes screen gets either the loaded notes list or a no-data signal.
 */
package listeners;

import com.tornevo.core.model.StudyModel;

import java.util.List;

public interface NotesView {
    void showNotes(List<StudyModel> notes);

    void showNoData();
}
