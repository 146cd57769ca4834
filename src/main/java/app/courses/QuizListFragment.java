/*
 * Lists the server's quizzes by exam name. A tapped quiz opens in QuizFragment inside
 * MainActivity, together with its position in the list.
 */
package app.courses;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.QuizTitleModel;

import app.ui.listener.LinkAdapter;
import network.ApiClient;
import network.ListCallback;

/**
 * The test series: the server's quizzes; one opens in QuizFragment.
 */
public class QuizListFragment extends BaseFragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        ApiClient.getInstance().getApi().getQuizzes().enqueue(new ListCallback<QuizTitleModel>(quizzes -> {
            // The adapter is set only while the fragment is added, because the response can arrive
            // after it has been detached.
            if (isAdded()) list.setAdapter(new LinkAdapter<>(requireContext(), quizzes, QuizTitleModel::getExam, null,
                    quiz -> ((MainActivity) requireActivity()).open(new QuizFragment(quiz, quizzes.indexOf(quiz), false))));
        }, code -> { }));
        return list;
    }
}
