/*
 * Inflates the pop-up layout once and looks up both the promotion views and the add-on views, so
 * whichever part a screen fills, the other part's fields are still set or null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import com.logical.science.R;

/**
 * pop_up: a promotion card with its title, image and close button, or the course add-ons with
 * their total and a continue button; each screen shows the part it fills.
 */
public class PopUpBinding {
    public final View root;
    /**
     * Every view field is typed Object, so each use needs a cast. An id missing from the layout
     * leaves its field null.
     */
    public final Object popUpCard;
    public final Object popUpTitle;
    public final Object popUpImage;
    public final Object closeButton;
    public final Object upSellRecycler;
    public final Object totalPrice;
    public final Object continueButton;

    private PopUpBinding(View root) {
        this.root = root;
        popUpCard = root.findViewById(R.id.pop_up_card);
        popUpTitle = root.findViewById(R.id.pop_up_title);
        popUpImage = root.findViewById(R.id.pop_up_image);
        closeButton = root.findViewById(R.id.close_button);
        upSellRecycler = root.findViewById(R.id.up_sell_recycler);
        totalPrice = root.findViewById(R.id.total_price);
        continueButton = root.findViewById(R.id.continue_button);
    }

    public static PopUpBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the root's own layout_ attributes are ignored.
        return new PopUpBinding(inflater.inflate(R.layout.pop_up, null, false));
    }

    public View getRoot() {
        return root;
    }
}
