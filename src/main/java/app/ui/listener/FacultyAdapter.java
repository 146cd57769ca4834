/*
 * Lists faculty entries from the adapter's own list, writing each name and subject into a reused
 * item layout.
 */
package app.ui.listener;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.logical.science.R;
import com.tornevo.core.model.FacultyDataModel;

import java.util.ArrayList;
import java.util.List;

/**
 * A course's teachers: name and subject.
 */
public class FacultyAdapter extends RecyclerView.Adapter<FacultyAdapter.Holder> {
    /**
     * Starts empty and is filled by callers; it is the only list the adapter shows, and the
     * adapter must be notified after changes.
     */
    public final List<FacultyDataModel> items = new ArrayList<>();

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Reuses the item_faq layout; the name goes into the view with id question and the subject
        // into the one with id answer.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_faq, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Read by position at bind time, so the row shows whatever entry the list holds at that
        // index then.
        FacultyDataModel faculty = items.get(position);
        holder.name.setText(faculty.getName());
        holder.subject.setText(faculty.getSubject());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView subject;

        public Holder(View view) {
            super(view);
            name = view.findViewById(R.id.question);
            subject = view.findViewById(R.id.answer);
        }
    }
}
