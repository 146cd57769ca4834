/*
 * Provides a holder that keeps a row's panel and arrow and gives the arrow a click listener built
 * on the holder itself.
 */
package app.ui.listener;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Rows that open a panel under them, their arrow pointing the way (DispatchingClickListener kind 15). */
public class DropdownAdapter {
    public static class DropdownHolder extends RecyclerView.ViewHolder {
        public final View panel;
        public final TextView arrow;

        public DropdownHolder(View view, View panel, TextView arrow) {
            super(view);
            this.panel = panel;
            this.arrow = arrow;
            // Set once per holder rather than per bind, so the listener follows the holder through
            // recycling; only the arrow is clickable, not the whole row.
            arrow.setOnClickListener(new DispatchingClickListener(this));
        }
    }
}
