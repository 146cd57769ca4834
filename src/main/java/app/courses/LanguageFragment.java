/*
 * Gives the language screen a SettingsViewModel scoped to this fragment, created as soon as the
 * fragment attaches.
 */
package app.courses;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import viewmodel.SettingsViewModel;

/**
 * A screen with the language switch (DispatchingClickListener).
 */
public class LanguageFragment extends BaseFragment {
    public SettingsViewModel settingViewModel;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Creating it in onAttach makes it ready before any view or click code runs. It lasts as
        // long as this fragment.
        settingViewModel = new ViewModelProvider(this).get(SettingsViewModel.class);
    }
}
