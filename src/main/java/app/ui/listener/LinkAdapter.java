/*
 * Turns any list into simple_list_item_1 rows through two functions, one giving each item's title
 * and one its link, plus an optional click consumer. On bind the row text is set and a click
 * listener is installed that prefers onClick over the link. Subclasses choose the behaviour by
 * which of the two they pass as null.
 */
package app.ui.listener;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;

/**
 * Rows of titled links: a row shows its title and a tap hands its item to onClick, or opens its
 * link when there is none; a row with neither does nothing on a tap. The app's list adapters of
 * links build on it.
 */
public class LinkAdapter<T> extends RecyclerView.Adapter<LinkAdapter.Holder> {
    public final Context context;
    public final List<T> items;
    private final Function<T, String> title;
    private final Function<T, String> link;
    private final Consumer<T> onClick;

    public LinkAdapter(Context context, List<T> items, Function<T, String> title, Function<T, String> link, Consumer<T> onClick) {
        this.context = context;
        this.items = items;
        this.title = title;
        this.link = link;
        this.onClick = onClick;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The platform layout simple_list_item_1 has a TextView root, which the bind casts to.
        return new Holder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        T item = items.get(position);
        ((TextView) holder.itemView).setText(title.apply(item));
        // Set on every bind, so the click uses the item that is at this position now.
        holder.itemView.setOnClickListener(v -> {
            // Example: PricingPlanAdapter passes a consumer and no link, so taps call the
            // consumer; NotesAdapter passes a link and no consumer, so taps open the link through
            // ACTION_VIEW.
            if (onClick != null) onClick.accept(item);
            else if (link != null) context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link.apply(item))));
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(View view) {
            super(view);
        }
    }
}
