/*
 * Handles a failed upload of the quiz answers by hiding the fragment's progress dialog and showing
 * a short server-not-responding toast.
 */
package viewmodel;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.amplifyframework.core.Consumer;
import com.amplifyframework.storage.StorageException;
import com.logical.science.R;

import app.courses.QuizFragment;

/**
 * The quiz's answers could not be stored: the user is told and can submit again.
 */
public class UploadFailureListener implements Consumer<StorageException> {
    public final QuizFragment fragment;

    public UploadFailureListener(QuizFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(StorageException error) {
        // The storage callback may arrive off the main thread, so the UI work is posted to the
        // main looper.
        new Handler(Looper.getMainLooper()).post(() -> {
            fragment.hideProgressDialog();
            // A detached fragment has no context, so the dialog is still hidden but the toast is
            // skipped.
            if (fragment.getContext() != null)
                Toast.makeText(fragment.getContext(), R.string.server_not_responding, Toast.LENGTH_SHORT).show();
        });
    }
}
