package app.courses;

import com.tornevo.core.model.TelegramModel;

import app.ui.listener.TelegramAdapter;

/**
 * Hands a tapped Telegram row to its screen.
 */
public final class TelegramListCallback implements TelegramAdapter.OnTelegramClickListener {
    public final TelegramTestSeriesFragment fragment;

    public TelegramListCallback(TelegramTestSeriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void openTelegramLink(TelegramModel model) {
        fragment.openTelegramLink(model);
    }
}
