/*
 * Shows each category's exam-category name in an inflated item_category view, one per list entry.
 * The list and listener are kept as the references passed in; the adapter copies neither. The
 * listener interface declares no methods.
 */
package app.ui.listener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.logical.science.R;
import com.tornevo.core.model.CourseCategoryItem;

import java.util.List;

/**
 * The exam-category grid of the course home screen.
 */
public class CourseCategoryAdapter extends RecyclerView.Adapter<CourseCategoryAdapter.Holder> {
    public final Context context;
    public final List<CourseCategoryItem> categories;
    public final CategoryClickListener listener;

    /** The screen that shows the grid. */
    public interface CategoryClickListener {
    }

    public CourseCategoryAdapter(Context context, List<CourseCategoryItem> categories, CategoryClickListener listener) {
        this.context = context;
        this.categories = categories;
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates into parent without attaching, so the parent's layout params apply and
        // RecyclerView adds the view itself.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_category, parent, false));
    }

    /**
     * The inflated root is cast straight to TextView, so item_category's root view must be a
     * TextView or binding throws ClassCastException.
     */
    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ((TextView) holder.itemView).setText(categories.get(position).getExamCategory());
    }

    @Override
    public int getItemCount() {
        // Counts the caller's list directly; changes to that list show only after the caller
        // notifies the adapter.
        return categories.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(View view) {
            super(view);
        }
    }
}
