/*
 * Builds a strip of numbered cells, one for each question in the list. The cells are plain
 * TextViews made in code, not inflated. Each bind numbers the cell from its position. It shades
 * the cell when any response's qid equals the question's id, and bolds it when the question is the
 * same object as current. A tap hands the question and its position to the listener, which decides
 * what to show. The adapter keeps no selection of its own, and current is final, so moving the
 * bold mark takes a new adapter.
 */
package app.ui.listener;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.QuizQuestionResponseModel;
import com.tornevo.core.model.QuizQuestionsModel;

import java.util.List;

import callbacks.QuizNavigationListener;

/**
 * The quiz's question strip: one number a question, answered ones marked, the current one bold;
 * a tap shows that question.
 */
public class QuizNavigationAdapter extends RecyclerView.Adapter<QuizNavigationAdapter.Holder> {
    public final FragmentActivity activity;
    public final QuizNavigationListener listener;
    public final List<QuizQuestionsModel> questions;
    public final List<QuizQuestionResponseModel> responses;
    /**
     * Compared by reference in onBindViewHolder, not with equals, so it must be the very object
     * held in questions.
     */
    public final QuizQuestionsModel current;

    public QuizNavigationAdapter(FragmentActivity activity, QuizNavigationListener listener, List<QuizQuestionsModel> questions,
                                 List<QuizQuestionResponseModel> responses, QuizQuestionsModel current) {
        this.activity = activity;
        this.listener = listener;
        this.questions = questions;
        this.responses = responses;
        this.current = current;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // These sizes are raw pixels, not dp, so the cell's size changes with screen density.
        TextView number = new TextView(activity);
        number.setGravity(Gravity.CENTER);
        number.setMinWidth(96);
        number.setPadding(16, 16, 16, 16);
        return new Holder(number);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        QuizQuestionsModel question = questions.get(position);
        TextView number = (TextView) holder.itemView;
        // Cells are numbered from 1, so position 0 shows "1".
        number.setText(String.valueOf(position + 1));
        boolean answered = false;
        // Every response is checked for every cell, so n cells and m responses cost n·m
        // comparisons. The |= keeps scanning after a match.
        for (QuizQuestionResponseModel response : responses) answered |= response.getQid().equals(question.getId());
        number.setBackgroundColor(answered ? Color.parseColor("#C8E6C9") : Color.TRANSPARENT);
        // A null family keeps the current typeface and changes only its style.
        number.setTypeface(null, question == current ? android.graphics.Typeface.BOLD : android.graphics.Typeface.NORMAL);
        // The lambda captures the position at bind time. Each bind sets a new one, so a recycled
        // cell reports its new question.
        number.setOnClickListener(v -> listener.showQuestion(question, position));
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(View view) {
            super(view);
        }
    }
}
