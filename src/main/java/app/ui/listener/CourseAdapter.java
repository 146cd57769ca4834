/*
 * Keeps the activity for its holders and defines two holder types: one wraps a course row's
 * container in a Binding, the other holds a reference back to its adapter.
 */
package app.ui.listener;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Course rows: a row's tap runs its container's click (DispatchingClickListener kind 9); a class
 * not live yet says so (kind 10).
 */
public class CourseAdapter {
    public final Activity activity;

    public CourseAdapter(Activity activity) {
        this.activity = activity;
    }

    public static class CourseHolder extends RecyclerView.ViewHolder {
        public final Binding binding;

        public CourseHolder(View view, View container) {
            super(view);
            // Wrapped once at construction, so binding.container stays the same view for as long
            // as the holder lives.
            binding = new Binding(container);
        }
    }

    public static class CourseItemHolder extends RecyclerView.ViewHolder {
        public final CourseAdapter outer;

        public CourseItemHolder(View view, CourseAdapter outer) {
            super(view);
            // Keeps the adapter so the holder can reach its activity.
            this.outer = outer;
        }
    }

    public static class Binding {
        public final Object container;

        Binding(View container) {
            this.container = container;
        }
    }
}
