package app.ui.util;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerHelper {

    /** A linear list: orientation 0 horizontal, 1 vertical. */
    public static void configure(int orientation, boolean reverse, RecyclerView recycler) {
        recycler.setLayoutManager(new LinearLayoutManager(recycler.getContext(), orientation, reverse));
    }
}
