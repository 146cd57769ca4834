/*
 * Passes a copy of the server's pop-up list to the quiz overview fragment; failures are ignored,
 * so no pop-up is shown.
 */
package viewmodels;

import com.tornevo.core.model.PopUpModel;

import java.util.ArrayList;

import app.courses.QuizOverviewFragment;
import network.ListCallback;

/**
 * Hands the server's pop-ups to the quiz result screen, which shows one.
 */
public class PopUpCallback extends ListCallback<PopUpModel> {

    public PopUpCallback(QuizOverviewFragment fragment, QuizOverViewViewModel viewModel) {
        super(list -> fragment.showPopUp(new ArrayList<>(list)), code -> { });
    }
}
