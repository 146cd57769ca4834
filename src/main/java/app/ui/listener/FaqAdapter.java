/*
 * Binds each question and answer into an item_faq row. The holder is a DropdownHolder, so the
 * question view is the arrow that gets the click listener and the answer is the panel.
 */
package app.ui.listener;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.logical.science.R;
import com.tornevo.core.model.FAQDataModel;

import java.util.ArrayList;
import java.util.List;

/**
 * A course's questions; a tap on one shows or hides its answer (DispatchingClickListener kind 15).
 */
public class FaqAdapter extends RecyclerView.Adapter<FaqAdapter.Holder> {
    public final List<FAQDataModel> items = new ArrayList<>();

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_faq, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        FAQDataModel faq = items.get(position);
        holder.question.setText(faq.getQuestion());
        holder.answer.setText(faq.getAnswer());
        // Hides the answer on every bind so that a recycled holder that was left open starts
        // collapsed for its new question.
        holder.answer.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends DropdownAdapter.DropdownHolder {
        public final TextView question;
        public final TextView answer;

        public Holder(View view) {
            // The views must be looked up inside the super call, because super attaches the
            // listener before these fields exist; the answer id becomes the panel and the question
            // id the arrow.
            super(view, view.findViewById(R.id.answer), view.findViewById(R.id.question));
            question = arrow;
            // The cast is needed because DropdownHolder types the panel as View, so item_faq's
            // answer view must be a TextView.
            answer = (TextView) panel;
        }
    }
}
