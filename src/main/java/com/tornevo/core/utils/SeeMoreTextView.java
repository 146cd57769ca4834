/*
 * A text view that starts at three lines and switches between three lines and unlimited lines on
 * each tap.
 */
package com.tornevo.core.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text that shows its first lines until it is tapped, then all of it.
 */
public class SeeMoreTextView extends AppCompatTextView {
    public static final int COLLAPSED_LINES = 3;

    public SeeMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(COLLAPSED_LINES);
        // Reads the current limit. At 3 it lifts the limit to Integer.MAX_VALUE; at any other
        // value it goes back to 3, so taps alternate.
        setOnClickListener(v -> setMaxLines(getMaxLines() == COLLAPSED_LINES ? Integer.MAX_VALUE : COLLAPSED_LINES));
    }
}
