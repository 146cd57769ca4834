/*
 * Shows the request form text for the course id given in the "courseid" argument, placed in the
 * request_form string inside a plain TextView.
 */
package app.courses;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.logical.science.R;

/**
 * The request form for the course given as "courseid".
 */
public class RequestFormFragment extends BaseFragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView form = new TextView(inflater.getContext());
        // requireArguments throws if the fragment has no arguments.
        form.setText(getString(R.string.request_form, requireArguments().getString("courseid")));
        return form;
    }
}
