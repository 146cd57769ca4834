/*
 * Holds only section row types. The holder wraps its click area in a Binding, so tap handling
 * reaches it as holder.binding.clickArea.
 */
package app.ui.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Section rows, whose tap runs their click area (DispatchingClickListener kind 12). */
public class SectionAdapter {
    public static class SectionHolder extends RecyclerView.ViewHolder {
        public final Binding binding;

        public SectionHolder(View view, View clickArea) {
            super(view);
            binding = new Binding(clickArea);
        }
    }

    public static class Binding {
        public final View clickArea;

        Binding(View clickArea) {
            this.clickArea = clickArea;
        }
    }
}
