/*
 * After the answers file is stored, logs the quiz id with the stored key, then hides the progress
 * dialog on the main thread and submits the quiz built from the fragment's answered questions.
 */
package viewmodel;

import android.os.Handler;
import android.os.Looper;

import com.amplifyframework.core.Consumer;
import com.amplifyframework.storage.result.StorageUploadFileResult;
import com.tornevo.core.model.QuizSolutionModel;

import app.courses.QuizFragment;
import logging.AppLogger;
import viewmodels.QuizOverViewViewModel;

/**
 * The quiz's answers are stored: the quiz is submitted with them, on the main thread.
 */
public class UploadSuccessListener implements Consumer<StorageUploadFileResult> {
    public final QuizOverViewViewModel viewModel;
    public final int quizId;
    public final QuizFragment fragment;

    public UploadSuccessListener(QuizOverViewViewModel viewModel, int quizId, QuizFragment fragment) {
        this.viewModel = viewModel;
        this.quizId = quizId;
        this.fragment = fragment;
    }

    @Override
    public void accept(StorageUploadFileResult result) {
        AppLogger.log("Quiz %s answers stored as %s", quizId, result.getKey());
        // The upload result can arrive on a background thread, while the fragment's dialog and
        // submit must run on the main one.
        new Handler(Looper.getMainLooper()).post(() -> {
            fragment.hideProgressDialog();
            // The solution is built when this posted task runs, from the answers held at that
            // moment.
            fragment.submitQuiz(new QuizSolutionModel(fragment.quizViewModel.answeredQuestions()));
        });
    }
}
