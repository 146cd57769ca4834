package utils;

import android.content.Context;

public class TileDividers {

    /** dp in pixels. */
    public static int getSpacing(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
