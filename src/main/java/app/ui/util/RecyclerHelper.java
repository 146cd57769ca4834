/*
 * Gives a RecyclerView a LinearLayoutManager. With reverse set, items are laid out from the end,
 * so a vertical list starts at the bottom.
 */
package app.ui.util;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerHelper {

    /** A linear list: orientation RecyclerView.HORIZONTAL or VERTICAL. */
    public static void configure(int orientation, boolean reverse, RecyclerView recycler) {
        recycler.setLayoutManager(new LinearLayoutManager(recycler.getContext(), orientation, reverse));
    }
}
