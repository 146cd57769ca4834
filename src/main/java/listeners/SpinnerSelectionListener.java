/*
 * Applies a speed picked in the player's spinner to the activity's ExoPlayer.
 */
package listeners;

import com.google.android.exoplayer2.PlaybackParameters;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.tornevo.core.activity.SimpleExoPlayerActivity;

import java.util.List;

/**
 * The player's speed spinner: an item "1.5x" plays at one and a half times the speed.
 */
public class SpinnerSelectionListener implements MaterialSpinner.OnItemSelectedListener<String> {
    public final SimpleExoPlayerActivity activity;
    public final List<String> items;

    public SpinnerSelectionListener(SimpleExoPlayerActivity activity, List<String> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
        // Does nothing while the activity has no player. The label is read from items at position,
        // so items must be the list the spinner shows. Stripping "x" turns "0.75x" into 0.75f, and
        // a label with no number throws NumberFormatException.
        if (activity.player != null)
            activity.player.setPlaybackParameters(new PlaybackParameters(Float.parseFloat(items.get(position).replace("x", ""))));
    }
}
