/*
 * Keeps the activity for its holders and defines two holder types: one wraps a carousel row's
 * container in a Binding, the other holds a reference back to its adapter.
 */
package app.ui.listener;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Carousel rows: a row's tap runs its row's click (DispatchingClickListener kind 16); a class
 * not live yet says so (kind 17).
 */
public class CarouselAdapter {
    public final Activity activity;

    public CarouselAdapter(Activity activity) {
        this.activity = activity;
    }

    public static class CarouselHolder extends RecyclerView.ViewHolder {
        public final Binding binding;

        public CarouselHolder(View view, View container) {
            super(view);
            // The container is wrapped once here, so binding.row refers to the same view for the
            // holder's whole life.
            binding = new Binding(container);
        }
    }

    public static class CarouselItemHolder extends RecyclerView.ViewHolder {
        public final CarouselAdapter outer;

        public CarouselItemHolder(View view, CarouselAdapter outer) {
            super(view);
            // Keeps the adapter so the holder can reach its activity.
            this.outer = outer;
        }
    }

    public static class Binding {
        public final Object row;

        Binding(View container) {
            this.row = container;
        }
    }
}
