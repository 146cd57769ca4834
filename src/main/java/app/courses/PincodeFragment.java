/*
 * Checks a delivery pincode. The view holds the input, the result text and a check button. The
 * button's listener comes from the overridable clickListener hook, and answers reach the result
 * text through pincodeSource, which is set during view creation. Fields stay null until
 * onCreateView runs.
 */
package app.courses;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.logical.science.R;

import app.ui.listener.DispatchingClickListener;
import viewmodel.StoreViewModel;

/**
 * The delivery pincode for an order ("order", "originalProduct"): the server says where it is and
 * whether it delivers there.
 */
public class PincodeFragment extends BaseFragment {
    public EditText pincodeEdit;
    public TextView pincodeResult;
    public StoreViewModel viewModel;
    /** Where the answer goes. */
    public StoreViewModel.PincodeListener pincodeSource;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pincode, container, false);
        pincodeEdit = view.findViewById(R.id.pincode);
        pincodeResult = view.findViewById(R.id.pincode_result);
        // This view model is scoped to the fragment, so it outlives configuration changes but is
        // not shared with other screens.
        viewModel = new ViewModelProvider(this).get(StoreViewModel.class);
        // Whatever text the listener is given is shown in the result view.
        pincodeSource = pincodeResult::setText;
        // The hook is called during view creation, so an override must not depend on anything set
        // later.
        view.findViewById(R.id.check_pincode).setOnClickListener(clickListener());
        return view;
    }

    protected View.OnClickListener clickListener() {
        return new DispatchingClickListener(this);
    }
}
