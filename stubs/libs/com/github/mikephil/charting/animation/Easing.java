/*
 * Stand-in for MPAndroidChart (not served here): the charts keep their settings and data sets and
 * draw nothing. Only the members the app calls.
 */
package com.github.mikephil.charting.animation;

public class Easing {
    public interface EasingFunction {
        float getInterpolation(float input);
    }

    public static final EasingFunction Linear = input -> input;
    public static final EasingFunction EaseInOutQuad = input -> input < 0.5f ? 2 * input * input : -1 + (4 - 2 * input) * input;
}
