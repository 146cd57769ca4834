/*
 * Holder that keeps its view's context and registers a click listener built on itself.
 */
package app.ui.listener;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of a live class that has not started; a tap says so (DispatchingClickListener kind 1).
 */
public class LiveHolder extends RecyclerView.ViewHolder {
    public final Context context;

    public LiveHolder(View view) {
        super(view);
        // Taken from the view, so the holder needs no context argument.
        context = view.getContext();
        view.setOnClickListener(new DispatchingClickListener(this));
    }
}
