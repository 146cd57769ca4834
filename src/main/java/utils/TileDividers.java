/*
 * Small view helpers: dp-to-pixel conversion, and Glide image loading into an ImageView.
 */
package utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class TileDividers {

    /** dp in pixels. */
    public static int getSpacing(Context context, int dp) {
        // At density 2.75, 8 dp gives 22 px after rounding.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static void loadImage(Context context, ImageView view, String url) {
        Glide.with(context).load(url).into(view);
    }
}
