/*
 * Shows each AllRecordModel as a row titled by its title, through LinkAdapter, and sends taps to
 * the listener's openRecord. The constructor can also set FLAG_SECURE on the whole activity
 * window. This class never clears that flag, so it stays on the activity after the list is gone.
 */
package app.ui.listener;

import android.app.Activity;
import android.app.Dialog;
import android.view.WindowManager;

import com.tornevo.core.model.AllRecordModel;

import java.util.List;

import listeners.RecordActionListener;

/**
 * Rows of recordings: a tap opens the recording. While the list is shown, the screen is kept out
 * of screenshots when the listener says so.
 */
public class RecordAdapter extends LinkAdapter<AllRecordModel> {
    public final Dialog loadingDialog;
    public final String type;
    public final RecordActionListener actionListener;

    public RecordAdapter(Activity activity, List<AllRecordModel> records, Dialog loadingDialog, String type,
                         RecordListener listener, RecordActionListener actionListener) {
        // Null is passed where TelegramAdapter passes its link getter, so these rows carry no
        // link.
        super(activity, records, AllRecordModel::getTitle, null, listener::openRecord);
        this.loadingDialog = loadingDialog;
        this.type = type;
        this.actionListener = actionListener;
        // Asked only once, at construction, so a later change in the listener's answer never
        // reaches the window.
        if (listener.isScreenshotBlocked()) {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    /** The screen the rows belong to. */
    public interface RecordListener {
        void openRecord(AllRecordModel record);

        boolean isScreenshotBlocked();
    }
}
