package app.courses;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.logical.science.R;
import com.tornevo.core.model.QuizQuestionsModel;

import java.util.List;

import adapters.ViewPagerAdapter;

/**
 * Every question's solution of a quiz, one FullSolutionFragment a page.
 */
public class FullSolutionPagerFragment extends BaseFragment {
    public final List<QuizQuestionsModel> questions;

    public FullSolutionPagerFragment(List<QuizQuestionsModel> questions) {
        this.questions = questions;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewPager pager = new ViewPager(inflater.getContext());
        pager.setId(R.id.pager);
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        for (QuizQuestionsModel question : questions) adapter.fragmentList.add(new FullSolutionFragment(question));
        pager.setAdapter(adapter);
        return pager;
    }
}
