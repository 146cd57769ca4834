/*
 * Inflates the study-material dialog layout and looks up its seven views by id once, keeping them
 * beside the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import com.logical.science.R;

/**
 * dialog_study_material: the study-material offer.
 */
public class StudyMaterialBinding {
    public final View root;
    public final Object title;
    public final Object price;
    public final Object discountPrice;
    public final Object image;
    public final Object addButton;
    public final Object skipButton;
    public final Object bookIcon;

    /**
     * Private so instances come only from inflate; findViewById returns null for an id missing
     * from the layout, and that field then stays null.
     */
    private StudyMaterialBinding(View root) {
        this.root = root;
        title = root.findViewById(R.id.material_title);
        price = root.findViewById(R.id.material_price);
        discountPrice = root.findViewById(R.id.material_discount_price);
        image = root.findViewById(R.id.material_image);
        addButton = root.findViewById(R.id.add_button);
        skipButton = root.findViewById(R.id.skip_button);
        bookIcon = root.findViewById(R.id.book_icon);
    }

    public static StudyMaterialBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root comes back detached for the caller to place.
        return new StudyMaterialBinding(inflater.inflate(R.layout.dialog_study_material, null, false));
    }

    public View getRoot() {
        return root;
    }
}
