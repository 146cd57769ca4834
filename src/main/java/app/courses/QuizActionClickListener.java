/*
 * Drives quiz navigation and actions from buttons, each instance fixed to one kind. It moves the
 * fragment's current index through its question list, clears answers through the view model, or
 * submits by cancelling the timer and running QuizObserver's handling directly.
 */
package app.courses;

import android.view.View;

/**
 * The quiz screen's buttons: 0 skip, 1 next, 2 previous, 3 remove the answer, 4 submit, 5 show
 * the explanation.
 */
public class QuizActionClickListener implements View.OnClickListener {
    public final QuizFragment fragment;
    public final int kind;

    public QuizActionClickListener(QuizFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        QuizFragment f = fragment;
        switch (kind) {
            case 0:
            case 1:
                // Skip and next do the same thing. On the last question they reveal submit instead
                // of moving.
                if (f.currentIndex + 1 < f.questions.size()) f.showQuestion(f.questions.get(f.currentIndex + 1), f.currentIndex + 1);
                else f.binding.submit.setVisibility(View.VISIBLE);
                break;
            case 2:
                // On the first question, previous does nothing.
                if (f.currentIndex > 0) f.showQuestion(f.questions.get(f.currentIndex - 1), f.currentIndex - 1);
                break;
            case 3:
                f.quizViewModel.removeAnswer(f.currentQuestion);
                // The same question is shown again so the removed answer disappears from the view.
                f.showQuestion(f.currentQuestion, f.currentIndex);
                break;
            case 4:
                // The timer is cancelled first, so it cannot also end the quiz after this manual
                // submit.
                if (f.timer != null) f.timer.cancel();
                // The observer's kind-0 handling runs at once with true, without waiting for any
                // LiveData change.
                new QuizObserver(f, 0).onChanged(true);
                break;
            default:
                // Kind 5, and any other number, shows the solution layout.
                f.binding.solutionLayout.setVisibility(View.VISIBLE);
                break;
        }
    }
}
