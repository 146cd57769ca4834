/*
 * Stand-in for MPAndroidChart (not served here): in plain shapes, the pie draws a slice per entry
 * and its hole, the bar chart a bar per entry, and a tap on a bar reaches the chart's listener.
 * Only the members the app calls.
 */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    private ValueFormatter valueFormatter;

    /**
     * Axes are never drawn here, so none of these settings take effect.
     */
    public void setDrawGridLines(boolean enabled) {
    }

    public void setGranularity(float granularity) {
    }

    public void setLabelCount(int count) {
    }

    public void setLabelCount(int count, boolean force) {
    }

    public void setAxisMinimum(float min) {
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }
}
