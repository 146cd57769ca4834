/*
 * Rows of Telegram links through LinkAdapter. The model gives the title and the link, and a tap
 * passes the model to the listener's openTelegramLink.
 */
package app.ui.listener;

import android.content.Context;

import com.tornevo.core.model.TelegramModel;

import java.util.List;

/**
 * Telegram rows; a tap goes to the listener.
 */
public class TelegramAdapter extends LinkAdapter<TelegramModel> {

    public interface OnTelegramClickListener {
        void openTelegramLink(TelegramModel model);
    }

    public TelegramAdapter(Context context, List<TelegramModel> items, OnTelegramClickListener listener) {
        super(context, items, TelegramModel::getTitle, TelegramModel::getLink, listener::openTelegramLink);
    }
}
