/*
 * Lists a course's add-ons as check boxes, with the items held by an AsyncListDiffer. Callers
 * therefore submit new lists to differ, not to the adapter. Items match when their ids match, and
 * count as unchanged when their discount prices are equal. Each bind labels the box with the title
 * and a rupee price, and hooks a listener that reports every check change, with the course, to
 * UpSellListener.
 */
package app.ui.listener;

import android.util.ArrayMap;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CourseUpSellModel;

/**
 * The add-ons offered with a course, each a check box; a check tells the listener.
 */
public class UpSellAdapter extends RecyclerView.Adapter<UpSellAdapter.Holder> {
    public final UpSellListener listener;
    public final CourseModel course;
    public final ArrayMap<String, String> selected;
    public final AsyncListDiffer<CourseUpSellModel> differ = new AsyncListDiffer<>(this, new DiffUtil.ItemCallback<CourseUpSellModel>() {
        @Override
        public boolean areItemsTheSame(@NonNull CourseUpSellModel oldItem, @NonNull CourseUpSellModel newItem) {
            return oldItem.getId().equals(newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull CourseUpSellModel oldItem, @NonNull CourseUpSellModel newItem) {
            // Only the price is compared, so a row whose title alone changed is not rebound.
            return oldItem.getDiscountPrice().equals(newItem.getDiscountPrice());
        }
    });

    public interface UpSellListener {
        void onUpSellItemToggled(CourseUpSellModel upSellItem, boolean checked, CourseModel courseModel);
    }

    public UpSellAdapter(UpSellListener listener, CourseModel course, ArrayMap<String, String> selected) {
        this.listener = listener;
        this.course = course;
        this.selected = selected;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(new CheckBox(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Indexes the differ's current list, which is swapped in after a background diff, not any
        // list the caller keeps.
        CourseUpSellModel item = differ.getCurrentList().get(position);
        CheckBox box = (CheckBox) holder.itemView;
        box.setText(item.getTitle() + "  ₹ " + item.getDiscountPrice());
        // Fires for user taps and for any code change to the checked state while this listener is
        // attached. Each bind replaces the listener left by the box's previous row.
        box.setOnCheckedChangeListener((view, checked) -> listener.onUpSellItemToggled(item, checked, course));
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(CheckBox view) {
            super(view);
        }
    }
}
