/*
 * Opens a result pop-up's link when it is tapped, after closing the pop-up.
 */
package app.courses;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.tornevo.core.model.PopUpModel;

/**
 * A tap on the result's pop-up opens its link.
 */
public class PopUpClickListener implements View.OnClickListener {
    public final QuizOverviewFragment fragment;
    public final PopUpModel popUp;

    public PopUpClickListener(QuizOverviewFragment fragment, PopUpModel popUp) {
        this.fragment = fragment;
        this.popUp = popUp;
    }

    @Override
    public void onClick(View v) {
        // Closed first, so the pop-up is gone when the user returns from the linked app.
        fragment.dismissPopUp();
        fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(popUp.getLink())));
    }
}
