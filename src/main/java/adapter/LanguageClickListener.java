/*
 * Every tap is passed to a new DispatchingClickListener built around the home fragment, so this
 * class keeps no state of its own between clicks.
 */
package adapter;

import android.view.View;

import app.courses.HomeFragment;
import app.ui.listener.DispatchingClickListener;

/**
 * The home screen's language switch: swaps the "LANGUAGE" setting between "en" and "hi" and
 * restarts the activity with its own intent (DispatchingClickListener kind 24).
 */
public class LanguageClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public LanguageClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // A new dispatcher is made on each click, so a change to the fragment's state is always
        // seen.
        new DispatchingClickListener(fragment).onClick(view);
    }
}
