package app.ui.binding;

import android.view.View;

import com.logical.science.R;

/**
 * layout_no_data, included where a list can be empty, and layout_no_network where a screen can be
 * offline.
 */
public class LayoutNoDataBinding {
    public final View root;
    public final Object noDataText;
    public final Object noNetworkLayout;
    public final Object noNetworkText;

    private LayoutNoDataBinding(View root) {
        this.root = root;
        this.noDataText = root.findViewById(R.id.no_data_text);
        this.noNetworkLayout = root;
        this.noNetworkText = root.findViewById(R.id.no_network_text);
    }

    public static LayoutNoDataBinding bind(View view) {
        return new LayoutNoDataBinding(view);
    }

    public static LayoutNoDataBinding bindNoNetwork(View view) {
        return new LayoutNoDataBinding(view);
    }

    public View getRoot() {
        return root;
    }
}
