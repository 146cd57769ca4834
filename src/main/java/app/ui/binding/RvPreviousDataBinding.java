/*
 * Binding for a layout with a FrameLayout root that holds a list, a progress bar and a no-data
 * layout with an image and a text. It binds no variables or expressions. The constructor maps the
 * five views that have IDs into slots 1 to 5, clears the root's tag, attaches itself to the root
 * and schedules one rebind, whose only work is clearing the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.logical.science.R;

public class RvPreviousDataBinding extends RvPreviousBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.rv_previous, 1);
        sViewsWithIds.put(R.id.progress_bar, 2);
        sViewsWithIds.put(R.id.no_data_layout, 3);
        sViewsWithIds.put(R.id.no_data_image, 4);
        sViewsWithIds.put(R.id.no_data_text, 5);
    }

    // Maps the layout's views once, then hands them to the constructor below.
    public RvPreviousDataBinding(DataBindingComponent bindingComponent, View root) {
        // 6 is the array size: slot 0 for the root and slots 1 to 5 for the views listed in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sViewsWithIds));
    }

    private RvPreviousDataBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[4]
                , (RelativeLayout) bindings[3]
                , (TextView) bindings[5]
                , (ProgressBar) bindings[2]
                , (RecyclerView) bindings[1]
                );
        ((FrameLayout) bindings[0]).setTag(null);
        // Lets the binding be found again from its root view under R.id.dataBinding.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // A single set bit makes hasPendingBindings() report pending work until executeBindings() clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound from data, so a pass does no view work; it only resets the flag.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
