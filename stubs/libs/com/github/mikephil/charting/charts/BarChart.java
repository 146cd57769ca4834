/*
 * Stand-in for MPAndroidChart (not served here): in plain shapes, the pie draws a slice per entry
 * and its hole, the bar chart a bar per entry, and a tap on a bar reaches the chart's listener.
 * Only the members the app calls.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.highlight.Highlight;

public class BarChart extends Chart<BarData> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /**
     * These setters have no effect in this stub.
     */
    public void setDrawBarShadow(boolean enabled) {
    }

    public void setDrawValueAboveBar(boolean enabled) {
    }

    public void setMaxVisibleValueCount(int count) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    /**
     * Each entry of the first data set gets an equal slot across the width; its bar, centred in the
     * slot and bar-width wide, rises from the bottom in proportion to the largest value.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // Only the first data set is drawn, with no axes, labels or value text, unlike
        // MPAndroidChart.
        if (getData() == null) return;
        BarDataSet set = getData().getDataSetByIndex(0);
        float max = 0;
        for (int i = 0; i < set.getEntryCount(); i++) max = Math.max(max, set.getEntryForIndex(i).getY());
        float slot = (float) getWidth() / set.getEntryCount(), half = slot * getData().getBarWidth() / 2;
        for (int i = 0; i < set.getEntryCount() && max > 0; i++) {
            paint.setColor(set.getColor(i));
            canvas.drawRect(slot * (i + 0.5f) - half, getHeight() * (1 - set.getEntryForIndex(i).getY() / max),
                    slot * (i + 0.5f) + half, getHeight(), paint);
        }
    }

    /** A tap within a bar's width selects that bar's entry. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP || getData() == null || mSelectionListener == null) return true;
        BarDataSet set = getData().getDataSetByIndex(0);
        float slot = (float) getWidth() / set.getEntryCount();
        int i = (int) (event.getX() / slot);
        // The Highlight passed carries no position, and a tap beside every bar calls nothing; the
        // library fills the highlight and calls onNothingSelected.
        if (i >= 0 && i < set.getEntryCount() && Math.abs(event.getX() - slot * (i + 0.5f)) <= slot * getData().getBarWidth() / 2)
            mSelectionListener.onValueSelected(set.getEntryForIndex(i), new Highlight());
        return true;
    }
}
