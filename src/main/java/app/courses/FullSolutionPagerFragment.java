/*
 * Pages through a quiz's solutions, one FullSolutionFragment per question, in list order. The
 * question list comes from the constructor. It is saved as JSON in the instance state and read
 * back in onCreate, so a fragment the system recreates through the no-arg constructor still has
 * its questions before onCreateView builds the pages.
 */
package app.courses;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.reflect.TypeToken;
import com.logical.science.R;
import com.tornevo.core.model.QuizQuestionsModel;

import java.util.List;

import adapters.ViewPagerAdapter;
import json.JsonHelper;

/**
 * Every question's solution of a quiz, one FullSolutionFragment a page.
 */
public class FullSolutionPagerFragment extends BaseFragment {
    /**
     * The list that both the saved state and the pages are built from.
     */
    public List<QuizQuestionsModel> questions;

    public FullSolutionPagerFragment() {
    }

    public FullSolutionPagerFragment(List<QuizQuestionsModel> questions) {
        this.questions = questions;
    }

    /** A fragment that the system recreates through the no-arg constructor gets its questions back. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without saved state, the list keeps whatever the constructor gave it.
        if (savedInstanceState != null)
            questions = new JsonHelper().fromJson(savedInstanceState.getString("questions"), new TypeToken<List<QuizQuestionsModel>>() {}.getType());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written under the same "questions" key that onCreate reads, using the same JsonHelper
        // format.
        outState.putString("questions", new JsonHelper().toJson(questions));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewPager pager = new ViewPager(inflater.getContext());
        // A ViewPager whose adapter holds fragments needs a view id, so the fragment manager can
        // find and restore its pages.
        pager.setId(R.id.pager);
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        // One page per question. An empty list gives a pager with no pages.
        for (QuizQuestionsModel question : questions) adapter.fragmentList.add(new FullSolutionFragment(question));
        pager.setAdapter(adapter);
        return pager;
    }
}
