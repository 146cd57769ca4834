/*
 * Reuses LinkAdapter with each note's title and link and no click consumer, so taps take the link
 * path; purchased is stored as given.
 */
package app.ui.listener;

import android.content.Context;

import com.tornevo.core.model.StudyModel;

import java.util.List;

/**
 * Notes rows; a tap opens the note's file.
 */
public class NotesAdapter extends LinkAdapter<StudyModel> {
    public final boolean purchased;

    public NotesAdapter(Context context, List<StudyModel> notes, boolean purchased) {
        super(context, notes, StudyModel::getTitle, StudyModel::getLink, null);
        this.purchased = purchased;
    }
}
