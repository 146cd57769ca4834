/*
 * Shows the user's doubts, pairing each with the category name of its exam. Binding looks the exam
 * up in the exams list by id and wires the row and its delete view to the DoubtActionListener. The
 * adapter only reports taps, so the screen must do the deleting and refresh the list.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.logical.science.R;
import com.tornevo.core.model.DoubtExamDataModel;
import com.tornevo.core.model.DoubtListDataModel;

import java.util.List;

/**
 * The doubts list: each doubt's question and exam; a tap opens it, its delete button deletes it.
 */
public class DoubtAdapter extends RecyclerView.Adapter<DoubtAdapter.Holder> {

    /** What the list asks of its screen. */
    public interface DoubtActionListener {
        /**
         * Called with the doubt of the tapped row.
         */
        void showDoubtDetail(DoubtListDataModel model);

        /**
         * Gets only the doubt's id; removing the row is left to the listener.
         */
        void deleteDoubt(String doubtId);
    }

    /**
     * Read live by position, so the screen must notify after a delete.
     */
    public final List<DoubtListDataModel> doubts;
    public final DoubtActionListener listener;
    /**
     * Looked up on every bind to name each doubt's exam.
     */
    public final List<DoubtExamDataModel> exams;

    public DoubtAdapter(List<DoubtListDataModel> doubts, DoubtActionListener listener, List<DoubtExamDataModel> exams) {
        this.doubts = doubts;
        this.listener = listener;
        this.exams = exams;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_doubt, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        DoubtListDataModel doubt = doubts.get(position);
        holder.question.setText(doubt.getQuestion());
        // Cleared first because holders are reused; without this, a doubt with no matching exam
        // would keep the previous row's exam name.
        holder.exam.setText("");
        // Linear scan with no break, so if two exams share an id the last one wins; exams with a
        // null id are skipped, and a null examId on the doubt never matches.
        for (DoubtExamDataModel exam : exams) {
            if (exam.getId() != null && exam.getId().equals(doubt.getExamId())) holder.exam.setText(exam.getCategoryName());
        }
        // Both listeners are set again on each bind so they capture this row's doubt rather than
        // the one the holder showed earlier.
        holder.itemView.setOnClickListener(v -> listener.showDoubtDetail(doubt));
        holder.delete.setOnClickListener(v -> listener.deleteDoubt(doubt.getId()));
    }

    @Override
    public int getItemCount() {
        return doubts.size();
    }

    /**
     * Caches the question, exam and delete views once per inflated row.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView question;
        public final TextView exam;
        public final View delete;

        public Holder(View view) {
            super(view);
            question = view.findViewById(R.id.doubt_question);
            exam = view.findViewById(R.id.doubt_exam);
            delete = view.findViewById(R.id.delete_doubt);
        }
    }
}
