/*
 * Callbacks from the timetable list and its view model: a chosen live video, an error text, and
 * the secure-screen flag that is asked before playing.
 */
package listeners;

import com.tornevo.core.model.LiveVideoModel;

/**
 * The timetable screen, as its list and view model reach it.
 */
public interface LiveVideoSelectionListener {
    void onLiveVideoSelected(LiveVideoModel video);

    /** Whether a video opened from here must be kept out of screenshots. */
    boolean isSecureScreen();

    void showError(String error);
}
