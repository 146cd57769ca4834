/*
 * Stand-in for the cardslider library's CardSliderViewPager (not served here): the app only lays
 * it out, so it is a plain container.
 */
package com.github.islamkhsh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CardSliderViewPager extends FrameLayout {

    public CardSliderViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
