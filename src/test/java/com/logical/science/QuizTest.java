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

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import adapters.ViewPagerAdapter;
import app.courses.QuizFragment;
import app.courses.QuizListFragment;
import app.courses.QuizOverviewFragment;
import app.courses.QuizOverviewClickListener;

/** A quiz from the Test Series tile to its result and solution. */
public class QuizTest extends AppTest {

    private QuizFragment openQuiz(FragmentActivity activity) throws Exception {
        QuizFragment quiz = (QuizFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content);
        idleUntil(() -> quiz.currentQuestion != null);
        return quiz;
    }

    /** Taps the option and lets the answer settle into the next question. */
    private static void answer(QuizFragment quiz, int option) {
        quiz.optionButtons.get(option - 1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void answersAreSortedAndTheResultShowsScoreAndRank() throws Exception {
        FragmentActivity activity = (FragmentActivity) openScreen("quiz");
        QuizFragment quiz = openQuiz(activity);
        answer(quiz, 1);                    // right
        answer(quiz, 3);                    // right
        quiz.binding.skip.performClick();   // skipped
        answer(quiz, 1);                    // wrong: the answer is 2
        quiz.binding.submit.performClick();
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.content) instanceof QuizOverviewFragment);
        QuizOverviewFragment result = (QuizOverviewFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content);
        assertEquals(2, quiz.quizViewModel.attemptMap.get(com.tornevo.core.model.AttemptType.correct).size());
        assertEquals(1, quiz.quizViewModel.attemptMap.get(com.tornevo.core.model.AttemptType.wrong).size());
        assertEquals(1, quiz.quizViewModel.attemptMap.get(com.tornevo.core.model.AttemptType.unattempted).size());
        assertEquals("2/4", ((TextView) result.binding.score).getText().toString());
        // Stored attempts for this quiz scored 4 and 1: this attempt comes second of three.
        idleUntil(() -> ((TextView) result.binding.rank).getText().toString().equals("2 / 3"));

        // The solutions page through every question: the last one's answer is option 2.
        new QuizOverviewClickListener(result, 2).onClick(null);
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = activity.getSupportFragmentManager().findFragmentById(R.id.content).requireView().findViewById(R.id.pager);
        assertEquals(4, pager.getAdapter().getCount());
        pager.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment last = ((ViewPagerAdapter) pager.getAdapter()).getItem(3);
        assertEquals("Current", ((TextView) last.requireView().findViewById(R.id.correct_option)).getText().toString());

        // Back goes one screen at a time, one screen showing, and the attempt isn't counted again.
        int attempts = server.records("quiz_attempts").size();
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.content)).getChildCount());
        assertEquals("2 / 3", ((TextView) result.binding.rank).getText().toString());
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content) instanceof QuizListFragment);
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.content)).getChildCount());
        assertEquals(attempts, server.records("quiz_attempts").size());
    }

    @Test
    public void timeUpOpensTheEndDialog() throws Exception {
        FragmentActivity activity = (FragmentActivity) openScreen("quiz");
        openQuiz(activity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(301));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.test_end_text), ((TextView) dialog.findViewById(R.id.endTestText)).getText().toString());
    }
}
