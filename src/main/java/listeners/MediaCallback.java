/*
 * Passed to RecordMediaListener.loadMedia, it receives the fetched Progressive media list.
 */
package listeners;

import com.tornevo.core.model.Progressive;

import java.util.List;

/** Gets the selected recording's media of one type (WatchViewModel.fetchMedia). */
public interface MediaCallback {
    void onMediaLoaded(List<Progressive> media);
}
