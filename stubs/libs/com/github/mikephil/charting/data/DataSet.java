/*
 * Stand-in for MPAndroidChart (not served here): in plain shapes, the pie draws a slice per entry
 * and its hole, the bar chart a bar per entry, and a tap on a bar reaches the chart's listener.
 * Only the members the app calls.
 */
package com.github.mikephil.charting.data;

import java.util.List;

public abstract class DataSet<T extends Entry> {
    private List<T> values;
    private final String label;
    private int[] colors;

    public DataSet(List<T> values, String label) {
        this.values = values;
        this.label = label;
    }

    public void setValues(List<T> values) {
        this.values = values;
    }

    public void setColors(int... colors) {
        this.colors = colors;
    }

    public void setDrawIcons(boolean enabled) {
    }

    public int getEntryCount() {
        return values.size();
    }

    public T getEntryForIndex(int index) {
        return values.get(index);
    }

    /** The colours repeat when there are more entries than colours. */
    public int getColor(int index) {
        // getColor throws a NullPointerException until setColors is called, whereas MPAndroidChart
        // starts each data set with one default colour.
        return colors[index % colors.length];
    }
}
