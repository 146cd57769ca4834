package helpers;

import android.view.View;

import com.google.android.youtube.player.YouTubePlayer;

/**
 * A click on the YouTube player's controls; action 4 plays.
 */
public class PlayerActionListener implements View.OnClickListener {
    public final YouTubePlayer player;
    public final int action;

    public PlayerActionListener(YouTubePlayer player, int action) {
        this.player = player;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        if (action == 4) player.play();
    }
}
