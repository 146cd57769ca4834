/*
 * Lists the sections of a test result as plain text rows. Each row is a bare TextView made in
 * code, and binding writes the section's name and its three counts into it.
 */
package adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.OverviewEntity;

import java.util.ArrayList;

/**
 * A test result's sections: name and correct / incorrect / unattempted counts.
 */
public class SectionResultAdapter extends RecyclerView.Adapter<SectionResultAdapter.Holder> {
    /**
     * Read live by position, so changes need notify calls on this adapter.
     */
    public final ArrayList<OverviewEntity.SectionOverviewEntity> sections;

    public SectionResultAdapter(ArrayList<OverviewEntity.SectionOverviewEntity> sections) {
        this.sections = sections;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // No layout file is used; setPadding takes pixels, so the spacing is not scaled for screen
        // density.
        TextView row = new TextView(parent.getContext());
        row.setPadding(16, 12, 16, 12);
        return new Holder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // The counts are joined in the order correct, incorrect, unattempted: name "Physics" with
        // 12, 3 and 5 shows "Physics:  12 / 3 / 5".
        OverviewEntity.SectionOverviewEntity section = sections.get(position);
        ((TextView) holder.itemView).setText(section.name + ":  " + section.correct + " / " + section.incorrect + " / " + section.unattempted);
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }

    /**
     * Keeps no view references, because binding casts itemView straight to TextView.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(View view) {
            super(view);
        }
    }
}
