/*
 * Stand-in for MPAndroidChart (not served here): the charts keep their settings and data sets and
 * draw nothing. Only the members the app calls.
 */
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    protected boolean mEnabled = true;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }
}
