/*
 * Observes quiz LiveData for a QuizFragment and branches on kind. For kind 0, a true value marks
 * the quiz as complete and serializes the collected responses to JSON. When the device is online,
 * the JSON goes to a file in app storage, and that file is uploaded with Amplify Storage under a
 * per-quiz key. Any other kind receives the next question and shows it.
 */
package app.courses;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.Observer;

import com.amplifyframework.core.Amplify;
import com.tornevo.core.model.QuizQuestionsModel;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;

import json.JsonHelper;
import logging.AppLogger;
import viewmodels.QuizOverViewViewModel;
import viewmodels.QuizRankViewModel;
import viewmodel.UploadFailureListener;
import viewmodel.UploadSuccessListener;

/**
 * One observer class for two kinds of value. Kind 0 takes a Boolean submit flag from the submit
 * button, and any other kind observes the next question to display.
 */
public final class QuizObserver implements Observer<Object> {
   /**
    * Fixed at construction and chosen once per observer; 0 selects the submit branch, and every
    * other value selects the question branch.
    */
   public final int kind;
   public final QuizFragment fragment;

   @Override
   public final void onChanged(Object value) {
      switch(this.kind) {
      case 0: {
         QuizFragment quizFragment = this.fragment;
         Boolean it = (Boolean)value;
         // The cast value is unboxed, so it must be a non-null Boolean; false does nothing.
         if (it) {
            // Sets progress to the total question count, filling the bar before the upload starts.
            quizFragment.binding.quizProgress.setProgress(quizFragment.questions.size());
            quizFragment.binding.submit.setEnabled(true);
            QuizOverViewViewModel overviewViewModel = quizFragment.overviewViewModel;
            Context context = quizFragment.requireContext();
            int quizId = quizFragment.quizId;
            QuizRankViewModel rankViewModel = quizFragment.quizViewModel;
            // The responses are serialized before the network check, but the JSON is used only on
            // the online path.
            String response = (new JsonHelper()).toJson(rankViewModel.responses);
            if (overviewViewModel.isOnline()) {
               quizFragment.showProgressDialog();
               String folder = "logical_science/" + quizId + '/';
               // With quizId 12 and a clock of 1700 ms this gives the file name
               // quiz_response_1700.json and the upload key
               // logical_science/12/quiz_response_1700.json.
               String path = "quiz_response_" + System.currentTimeMillis() + ".json";
               String key = folder + path;
               // Only the bare file name is used locally, inside the app's private files
               // directory; the quiz folder exists only in the upload key.
               File file = new File(context.getFilesDir(), path);

               // A response that can't be written is not uploaded.
               try (BufferedWriter writer = new BufferedWriter(new FileWriter(file))) {
                  writer.append(response);
               } catch (Exception e) {
                  AppLogger.log("Upload failed - %s", e.getMessage());
                  quizFragment.hideProgressDialog();
                  return;
               }

               // Runs after try-with-resources has closed the writer, so the JSON is flushed to
               // disk before Amplify reads the file.
               Amplify.Storage.uploadFile(key, file, new UploadSuccessListener(overviewViewModel, quizId, quizFragment), new UploadFailureListener(quizFragment));
            } else {
               // When offline, nothing is written or uploaded, and NO_NETWORK goes to the
               // ViewModel.
               overviewViewModel.handleError(quizFragment, QuizOverViewViewModel.NO_NETWORK);
            }
         }
         break;
      }
      default: {
         QuizFragment quizFragment = this.fragment;
         // In this branch the value must be a QuizQuestionsModel; anything else throws
         // ClassCastException.
         QuizQuestionsModel question = (QuizQuestionsModel)value;
         // Saved before display so the fragment's currentQuestion already matches what
         // displayQuestion renders.
         quizFragment.currentQuestion = question;
         quizFragment.binding.loadingBar.setVisibility(View.GONE);
         quizFragment.displayQuestion(question);
      }
      }

   }

   public QuizObserver(QuizFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }
}
