/*
 * Receives the outcome of loading Telegram items: the list to show, or a call to showNoData when
 * there is none.
 */
package app.views;

import com.tornevo.core.model.TelegramModel;

import java.util.List;

public interface TelegramView {
    void showTelegramList(List<? extends TelegramModel> telegramModelList);

    void showNoData();
}
