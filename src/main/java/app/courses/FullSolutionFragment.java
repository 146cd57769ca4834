/*
 * Shows one answered quiz question with its solution: the question, the chosen option when it
 * differs from the answer, the correct option, the solution as HTML and a video image loaded with
 * Glide. The question comes in through the constructor. It is written as JSON in
 * onSaveInstanceState and read back in onCreate, so it is present again after the system recreates
 * the fragment. onViewCreated reads it without a null check, so it must be set by then.
 */
package app.courses;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornevo.core.model.QuizQuestionsModel;
import com.bumptech.glide.Glide;
import com.logical.science.R;

import json.JsonHelper;

public class FullSolutionFragment extends BaseFragment {
    public TextView questionText, solutionText, wrongOptionText, correctOptionText;
    public QuizQuestionsModel question;
    public ImageView solutionVideoImage;

    public FullSolutionFragment() {
    }

    /**
     * Only this constructor supplies the question; the no-argument one depends on the saved state
     * being restored in onCreate.
     */
    public FullSolutionFragment(QuizQuestionsModel question){
        this.question = question;
    }

    /** A fragment that the system recreates through the no-arg constructor gets its question back. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null)
            question = new JsonHelper().fromJson(savedInstanceState.getString("question"), QuizQuestionsModel.class);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same "question" key that onCreate reads back.
        outState.putString("question", new JsonHelper().toJson(question));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_full_solution, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        questionText = view.findViewById(R.id.question_text);
        solutionText = view.findViewById(R.id.solution_text);
        correctOptionText = view.findViewById(R.id.correct_option);
        wrongOptionText = view.findViewById(R.id.wrong_option);
        RelativeLayout youtubeButton = view.findViewById(R.id.youtube_button);
        solutionVideoImage = view.findViewById(R.id.video_image);


        questionText.setText(question.getQuestion());

        // Compares the two strings directly; when they are equal the wrong-option row is hidden
        // and only the correct option is filled.
        if(question.getAnswer().equals(question.getSelectedOption())) wrongOptionText.setVisibility(View.GONE);
        else{
            wrongOptionText.setVisibility(View.VISIBLE);
            // The selection must be a numeric string, or parseInt throws; numbers outside 1 to 5
            // show as "Un-attempted".
            wrongOptionText.setText(Html.fromHtml(getOptionText(Integer.parseInt(question.getSelectedOption()))));
        }
        // The answer is parsed the same way as the selection, so an answer outside 1 to 5 shows
        // "Un-attempted" in the correct-option row.
        correctOptionText.setText(Html.fromHtml(getOptionText(Integer.parseInt(question.getAnswer()))));

        solutionText.setText(Html.fromHtml(question.getSolutionText()));

        // The load is tied to the fragment's context, and the result is placed into
        // solutionVideoImage.
        Glide.with(getContext())
                .load(question.getSolutionVideo())
                .into(solutionVideoImage);
    }

    /**
     * Maps option numbers 1 to 5 to their texts; every other number, such as 0, falls back to
     * "Un-attempted".
     */
    public final String getOptionText(int attemptedOption){
        switch(attemptedOption){
            case 1: return question.getOption1();
            case 2: return question.getOption2();
            case 3: return question.getOption3();
            case 4: return question.getOption4();
            case 5: return question.getOption5();
            default: return "Un-attempted";
        }
    }
}
