/*
 * Dismisses the time-up dialog first. It then runs the quiz's own QuizActionClickListener with
 * action 4 on the same view, so the result goes through that listener's path.
 */
package app.ui.listener;

import android.app.Dialog;
import android.view.View;

import app.courses.QuizActionClickListener;
import app.courses.QuizFragment;

/**
 * The time-up dialog's "view result": the quiz is submitted as it stands.
 */
public class ViewResultClickListener implements View.OnClickListener {
    public final QuizFragment fragment;
    public final Dialog dialog;

    public ViewResultClickListener(QuizFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        new QuizActionClickListener(fragment, 4).onClick(v);
    }
}
