/*
 * Wraps the rv_previous layout's views for data binding: the list, its progress bar, and the
 * image, text and layout shown when there is no data. Callers get an instance from inflate, which
 * builds the RvPreviousDataBinding subclass. The constructor passes the root and field count on to
 * ViewDataBinding and keeps each view reference as given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.logical.science.R;

/**
 * rv_previous: a list of previous attempts with its loading and no-data states.
 */
public abstract class RvPreviousBinding extends ViewDataBinding {
    public final ImageView noDataImage;
    public final RelativeLayout noDataLayout;
    public final TextView noDataText;
    public final ProgressBar progressBar;
    public final RecyclerView rvPrevious;

    protected RvPreviousBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView noDataImage,
                                RelativeLayout noDataLayout, TextView noDataText, ProgressBar progressBar, RecyclerView rvPrevious) {
        super(bindingComponent, root, localFieldCount);
        this.noDataImage = noDataImage;
        this.noDataLayout = noDataLayout;
        this.noDataText = noDataText;
        this.progressBar = progressBar;
        this.rvPrevious = rvPrevious;
    }

    public static RvPreviousBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and attach false, so the root carries no parent's layout params
        // until it is added somewhere; no DataBindingComponent is passed.
        return new RvPreviousDataBinding(null, inflater.inflate(R.layout.rv_previous, null, false));
    }
}
