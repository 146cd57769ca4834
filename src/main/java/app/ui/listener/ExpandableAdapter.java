/*
 * Provides a holder that keeps a row's details view and makes the whole row clickable.
 */
package app.ui.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Rows whose tap shows or hides their details (DispatchingClickListener kind 11). */
public class ExpandableAdapter {
    public static class ExpandableHolder extends RecyclerView.ViewHolder {
        public final View details;

        public ExpandableHolder(View view, View details) {
            super(view);
            this.details = details;
            // Registered once at construction with the holder itself, so a recycled row keeps the
            // same listener.
            view.setOnClickListener(new DispatchingClickListener(this));
        }
    }
}
