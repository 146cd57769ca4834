/*
 * Handles the quiz result screen's buttons, each instance fixed to one kind. Kinds 1 and 4 both
 * replace the content with the quiz list. The solutions are rebuilt from the quiz JSON kept in
 * shared preferences. Closing the pop-up and going home are delegated to the fragment, and every
 * remaining kind shares the exam and score text.
 */
package app.courses;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.logical.science.R;
import com.tornevo.core.model.QuizQuestionsModel;

import java.util.List;

import helpers.NavigationHelper;
import json.JsonHelper;

/**
 * The quiz result's buttons: 0 home, 1 another quiz, 2 the solutions, 3 close the pop-up, 4 the test
 * series, 5 share the score.
 */
public class QuizOverviewClickListener implements View.OnClickListener {
    public final QuizOverviewFragment fragment;
    public final int kind;

    public QuizOverviewClickListener(QuizOverviewFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        QuizOverviewFragment f = fragment;
        switch (kind) {
            case 0:
                f.openHomeFragment();
                break;
            case 1:
            case 4:
                // The fragment replaces whatever is in R.id.content, tagged "QuizListFragment".
                NavigationHelper.replaceFragment(f.requireContext(), R.id.content, new QuizListFragment(), "QuizListFragment");
                break;
            case 2:
                // A missing "CURRENT_QUIZ_DATA" falls back to "[]", which parses to an empty list.
                List<QuizQuestionsModel> questions = new JsonHelper().fromJson(
                        f.sharedPreferences.getString("CURRENT_QUIZ_DATA", "[]"), new TypeToken<List<QuizQuestionsModel>>() {}.getType());
                // With no stored questions, the solutions button does nothing rather than open an
                // empty pager.
                if (!questions.isEmpty())
                    NavigationHelper.replaceFragment(f.requireContext(), R.id.content, new FullSolutionPagerFragment(questions), "FullSolutionPagerFragment");
                break;
            case 3:
                f.dismissPopUp();
                break;
            default:
                // Kind 5, and any other number, shares the exam and the score view's current text
                // through the share chooser.
                String text = f.getString(R.string.quiz_share, f.exam, ((TextView) f.binding.score).getText());
                f.startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, text), null));
                break;
        }
    }
}
