/*
 * Holder that stores a row together with the action view its tap should run; it attaches no
 * listener itself.
 */
package app.ui.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Rows whose tap runs their action view's click (DispatchingClickListener kind 2). */
public class ItemAdapter {
    public static class ItemHolder extends RecyclerView.ViewHolder {
        public final View action;

        public ItemHolder(View view, View action) {
            super(view);
            this.action = action;
        }
    }
}
