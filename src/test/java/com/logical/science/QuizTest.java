/*
 * Follows a quiz opened from the Test Series tile through answering, submission, the result with
 * its score and rank, and the solutions pager, recreating the activity at each stage as a rotation
 * would. One ActivityController is kept so that recreate rebuilds the same activity, and the
 * fragments are read back from the content frame after every rebuild. A second case lets the quiz
 * timer run out.
 */
package com.logical.science;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.tornevo.core.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import adapters.ViewPagerAdapter;
import app.courses.QuizFragment;
import app.courses.QuizListFragment;
import app.courses.QuizOverviewFragment;
import app.courses.QuizOverviewClickListener;

/** A quiz from the Test Series tile to its result and solution. */
public class QuizTest extends AppTest {

    /**
     * Waits until the quiz fragment has a current question, so its options can be tapped.
     */
    private QuizFragment openQuiz(FragmentActivity activity) throws Exception {
        QuizFragment quiz = (QuizFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content);
        idleUntil(() -> quiz.currentQuestion != null);
        return quiz;
    }

    /** Taps the option and lets the answer settle into the next question. */
    private static void answer(QuizFragment quiz, int option) {
        // Options are numbered from 1 here but held from index 0.
        quiz.optionButtons.get(option - 1).performClick();
        // Advancing the looper a second lets the delayed move to the next question run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void answersAreSortedAndTheResultShowsScoreAndRankAlsoAfterRotations() throws Exception {
        // The controller is kept, not just the activity, so recreate can later destroy and rebuild
        // this same activity.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Screens.open(controller.get(), "quiz");
        // Saving the id lets the check after recreate tell the restored quiz from a newly chosen
        // one.
        int quizId = openQuiz(controller.get()).quizId;
        // A rotation brings the same quiz back.
        controller.recreate();
        FragmentActivity activity = controller.get();
        QuizFragment quiz = openQuiz(activity);
        assertEquals(quizId, quiz.quizId);
        answer(quiz, 1);                    // right
        answer(quiz, 3);                    // right
        quiz.binding.skip.performClick();   // skipped
        answer(quiz, 1);                    // wrong: the answer is 2
        quiz.binding.submit.performClick();
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.content) instanceof QuizOverviewFragment);
        // The attempt map is read from the fragment's view model: two right answers, one wrong and
        // one skipped give 2, 1 and 1.
        assertEquals(2, quiz.quizViewModel.attemptMap.get(com.tornevo.core.model.AttemptType.correct).size());
        assertEquals(1, quiz.quizViewModel.attemptMap.get(com.tornevo.core.model.AttemptType.wrong).size());
        assertEquals(1, quiz.quizViewModel.attemptMap.get(com.tornevo.core.model.AttemptType.unattempted).size());
        // Stored attempts for this quiz scored 4 and 1: this attempt comes second of three.
        idleUntil(() -> rank(activity).equals("2 / 3"));

        // Rotated, the result keeps its score and rank.
        controller.recreate();
        FragmentActivity rotated = controller.get();
        QuizOverviewFragment result = (QuizOverviewFragment) rotated.getSupportFragmentManager().findFragmentById(R.id.content);
        // Two correct of four questions shows as "2/4".
        assertEquals("2/4", result.binding.score.getText().toString());
        assertEquals("2 / 3", rank(rotated));

        // The solutions page through every question, also after a rotation: the last one's answer
        // is option 2.
        new QuizOverviewClickListener(result, 2).onClick(null);
        shadowOf(Looper.getMainLooper()).idle();
        controller.recreate();
        FragmentActivity solutions = controller.get();
        ViewPager pager = solutions.getSupportFragmentManager().findFragmentById(R.id.content).requireView().findViewById(R.id.pager);
        assertEquals(4, pager.getAdapter().getCount());
        pager.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        // The pager's adapter hands back the page's fragment, index 3 being the fourth and last
        // question.
        Fragment last = ((ViewPagerAdapter) pager.getAdapter()).getItem(3);
        assertEquals("Current", ((TextView) last.requireView().findViewById(R.id.correct_option)).getText().toString());

        // Back goes one screen at a time, one screen showing, and the attempt isn't counted again.
        int attempts = server.records("quiz_attempts").size();
        solutions.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one child in the content frame means the old screen was replaced, not left
        // underneath.
        assertEquals(1, ((ViewGroup) solutions.findViewById(R.id.content)).getChildCount());
        assertEquals("2 / 3", rank(solutions));
        solutions.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(solutions.getSupportFragmentManager().findFragmentById(R.id.content) instanceof QuizListFragment);
        assertEquals(1, ((ViewGroup) solutions.findViewById(R.id.content)).getChildCount());
        assertEquals(attempts, server.records("quiz_attempts").size());
    }

    /**
     * Reads the rank text from the result fragment now in the content frame; the cast fails when
     * another screen shows.
     */
    private static String rank(FragmentActivity activity) {
        return ((QuizOverviewFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content)).binding.rank.getText().toString();
    }

    @Test
    public void timeUpOpensTheEndDialog() throws Exception {
        FragmentActivity activity = (FragmentActivity) openScreen("quiz");
        openQuiz(activity);
        // Advancing the clock 301 seconds without answering runs the quiz timer to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(301));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.test_end_text), ((TextView) dialog.findViewById(R.id.endTestText)).getText().toString());
    }
}
