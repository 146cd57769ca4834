/*
 * Stand-in for MPAndroidChart (not served here): in plain shapes, the pie draws a slice per entry
 * and its hole, the bar chart a bar per entry, and a tap on a bar reaches the chart's listener.
 * Only the members the app calls.
 */
package com.github.mikephil.charting.animation;

public class Easing {
    public interface EasingFunction {
        float getInterpolation(float input);
    }

    public static final EasingFunction Linear = input -> input;
    public static final EasingFunction EaseInOutQuad = input -> input < 0.5f ? 2 * input * input : -1 + (4 - 2 * input) * input;
}
