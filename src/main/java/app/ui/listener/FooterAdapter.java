/*
 * Holder that stores a footer row with its button view; it registers no listener itself.
 */
package app.ui.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A list's footer row, whose tap runs its button (DispatchingClickListener kind 13). */
public class FooterAdapter {
    public static class FooterHolder extends RecyclerView.ViewHolder {
        public final View button;

        public FooterHolder(View view, View button) {
            super(view);
            this.button = button;
        }
    }
}
