package adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.courses.HomeFragment;

/**
 * The home screen's language switch: swaps the "LANGUAGE" setting between "en" and "hi" and
 * restarts the activity with its own intent.
 */
public class LanguageClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public LanguageClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if ("en".equals(fragment.settingViewModel.language())) {
            fragment.settingViewModel.editor.putString("LANGUAGE", "hi").commit();
        } else if ("hi".equals(fragment.settingViewModel.language())) {
            fragment.settingViewModel.editor.putString("LANGUAGE", "en").commit();
        }
        Activity activity = fragment.requireActivity();
        Intent intent = activity.getIntent();
        activity.finish();
        activity.startActivity(intent);
    }
}
