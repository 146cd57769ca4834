/*
 * Fetches the Telegram links for a course and type and passes them to the view. A non-empty list
 * is shown; an empty list or any error code shows no data.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

import app.views.TelegramView;
import network.ApiClient;
import network.ListCallback;

public class TelegramViewModel extends ViewModel {

    /** The server's Telegram links of this course ("-1": all) and type; none shows no data. */
    public void load(TelegramView view, String courseId, String type) {
        ApiClient.getInstance().getApi().getTelegramLinks(courseId, type).enqueue(new ListCallback<>(list -> {
            if (list.isEmpty()) view.showNoData();
            else view.showTelegramList(list);
        }, code -> view.showNoData()));
    }
}
