/*
 * Draws each tile's title, icon and background from the resource ids its GridModel holds, and
 * forwards a tile tap to the listener. The listener is a public field rather than a constructor
 * argument, so it has to be assigned before any tile is tapped.
 */
package app.ui.listener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.logical.science.R;
import com.tornevo.core.model.GridModel;

import java.util.List;

/**
 * The home tiles: icon and title on the tile's background. A click goes to the listener.
 */
public class GridAdapter extends RecyclerView.Adapter<GridAdapter.Holder> {
    public final Context context;
    public final List<GridModel> tiles;
    /**
     * Left null by the constructor; a tap while it is still unset throws NullPointerException
     * inside the click lambda.
     */
    public TileListener listener;

    public interface TileListener {
        void onTileClicked(GridModel tile);
    }

    public GridAdapter(Context context, List<GridModel> tiles) {
        this.context = context;
        this.tiles = tiles;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_home_tile, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        GridModel tile = tiles.get(position);
        holder.title.setText(tile.getTitle());
        // getIcon and getBackground are used as drawable resource ids, so both must be valid ids
        // in the app.
        holder.icon.setImageResource(tile.getIcon());
        holder.itemView.setBackgroundResource(tile.getBackground());
        // Captures this position's tile and is reset on every bind, so a recycled tile reports its
        // current model.
        holder.itemView.setOnClickListener(v -> listener.onTileClicked(tile));
    }

    @Override
    public int getItemCount() {
        return tiles.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView title;

        public Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.icon);
            title = view.findViewById(R.id.title);
        }
    }
}
