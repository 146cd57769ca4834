/*
 * Fetches the notes of one type for a NotesView, calling showNotes with the list or showNoData
 * when the request fails.
 */
package viewmodels;

import androidx.lifecycle.ViewModel;

import listeners.NotesView;
import network.ApiClient;
import network.ListCallback;

public class NotesViewModel extends ViewModel {

    /** The server's notes of this type. */
    public void fetchNotes(String type, NotesView view) {
        ApiClient.getInstance().getApi().getNotes(type).enqueue(new ListCallback<>(view::showNotes, code -> view.showNoData()));
    }
}
