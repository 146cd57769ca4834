/*
 * Binds a list of current-affairs models to inflated item_current_affair rows. onCreateViewHolder
 * inflates a row and caches its three text views in a Holder, and onBindViewHolder copies one
 * model's title, date and description into them. The adapter reads the list it was given on every
 * call and never copies it.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.logical.science.R;
import com.tornevo.core.model.CaModel;

import java.util.List;

/**
 * Current-affairs rows: title, date and text.
 */
public class CaAdapter extends RecyclerView.Adapter<CaAdapter.Holder> {
    /**
     * Source of the LayoutInflater for new rows.
     */
    public final Context context;
    /**
     * Read live by position and size, so the owner must call the notify methods after changing it.
     */
    public final List<CaModel> list;
    public final String type;
    public final FragmentActivity activity;
    public Listener listener;

    public interface Listener {
    }

    public CaAdapter(Context context, List<CaModel> list, String type, FragmentActivity activity) {
        this.context = context;
        this.list = list;
        this.type = type;
        this.activity = activity;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; passing
        // the parent still applies its layout params.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_current_affair, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // All three fields are set on every bind, so a recycled row never keeps a previous item's
        // text.
        CaModel model = list.get(position);
        holder.title.setText(model.getTitle());
        holder.date.setText(model.getDate());
        holder.description.setText(model.getDescription());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Finds the three views once per inflated row, so binding does no view lookup.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView date;
        public final TextView description;

        public Holder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            date = view.findViewById(R.id.date);
            description = view.findViewById(R.id.description);
        }
    }
}
