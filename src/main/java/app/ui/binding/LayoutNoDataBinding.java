package app.ui.binding;

import android.view.View;

import com.logical.science.R;

/**
 * layout_no_data, included where a list can be empty.
 */
public class LayoutNoDataBinding {
    public final View root;
    public final Object noDataText;

    private LayoutNoDataBinding(View root) {
        this.root = root;
        this.noDataText = root.findViewById(R.id.no_data_text);
    }

    public static LayoutNoDataBinding bind(View view) {
        return new LayoutNoDataBinding(view);
    }

    public View getRoot() {
        return root;
    }
}
