/*
 * Serves three small layouts through two construction paths. bind looks up the no-data and
 * no-network texts and treats the root as the no-network layout. The public constructor takes the
 * request-demo dialog's buttons and input. Each path leaves the other path's fields null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.logical.science.R;

/**
 * One binding for small layouts: layout_no_data, included where a list can be empty;
 * layout_no_network, where a screen can be offline; and dialog_request_demo.
 */
public class LayoutNoDataBinding {
    public final View root;
    public Object noDataText;
    public Object noNetworkLayout;
    public Object noNetworkText;
    public Button cancelButton;
    public EditText numberInput;
    public Button submitButton;

    private LayoutNoDataBinding(View root) {
        this.root = root;
        this.noDataText = root.findViewById(R.id.no_data_text);
        // The root itself stands as noNetworkLayout, so hiding that field hides the whole included
        // view.
        this.noNetworkLayout = root;
        this.noNetworkText = root.findViewById(R.id.no_network_text);
    }

    /** dialog_request_demo. */
    public LayoutNoDataBinding(LinearLayout root, Button cancelButton, EditText numberInput, Button submitButton) {
        this.root = root;
        this.cancelButton = cancelButton;
        this.numberInput = numberInput;
        this.submitButton = submitButton;
    }

    public static LayoutNoDataBinding bind(View view) {
        return new LayoutNoDataBinding(view);
    }

    public View getRoot() {
        return root;
    }
}
