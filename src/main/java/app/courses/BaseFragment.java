package app.courses;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import androidx.fragment.app.Fragment;

import com.logical.science.R;
import com.tornevo.core.activity.MainActivity;

import network.ApiClient;
import utils.AppUtils;
import utils.SessionManager;

/**
 * Base of the app's screens.
 */
public abstract class BaseFragment extends Fragment {
    /** The app's preferences (utils.AppUtils.getPreferences). */
    public SharedPreferences sharedPreferences;
    public Context context;
    public SessionManager loginManager;
    private ProgressDialog progressDialog;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        sharedPreferences = AppUtils.getPreferences(context);
        loginManager = new SessionManager(context);
    }

    public void showProgressDialog() {
        progressDialog = new ProgressDialog(requireContext());
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
    }

    /** Ends the session and starts the app again from its start. */
    public void logout() {
        Context context = requireContext();
        context.getSharedPreferences(ApiClient.SESSION, Context.MODE_PRIVATE).edit().clear().apply();
        startActivity(new Intent(context, MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        requireActivity().finish();
    }
}
