/*
 * Runs after a chosen option has been on screen for a moment. It saves the answer through the quiz
 * view model and then shows the next question. On the last question it shows the same question
 * again and reveals the submit button.
 */
package app.courses;

import android.view.View;

/**
 * After a chosen option has shown for a moment: the answer is kept and the next question comes,
 * or, after the last, the submit button.
 */
public class OptionSelectedRunnable implements Runnable {
    public final QuizFragment fragment;
    public final int selectedOption;

    public OptionSelectedRunnable(QuizFragment fragment, int selectedOption) {
        this.fragment = fragment;
        this.selectedOption = selectedOption;
    }

    @Override
    public void run() {
        QuizFragment f = fragment;
        // A null binding means the view is already gone when this delayed runnable runs, so
        // nothing is saved or shown.
        if (f.binding == null) return;
        // The answer is saved before moving on, so the question shown next reflects it.
        f.quizViewModel.answer(f.currentQuestion, selectedOption);
        if (f.currentIndex + 1 < f.questions.size()) {
            f.showQuestion(f.questions.get(f.currentIndex + 1), f.currentIndex + 1);
        } else {
            // On the last question it stays in place and is shown again with its saved answer.
            f.showQuestion(f.currentQuestion, f.currentIndex);
            f.binding.submit.setVisibility(View.VISIBLE);
        }
    }
}
