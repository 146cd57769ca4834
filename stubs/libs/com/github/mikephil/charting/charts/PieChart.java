/*
 * Stand-in for MPAndroidChart (not served here): in plain shapes, the pie draws a slice per entry
 * and its hole, the bar chart a bar per entry, and a tap on a bar reaches the chart's listener.
 * Only the members the app calls.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

public class PieChart extends Chart<PieData> {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean drawHole;
    private int holeColor, transparentCircleColor, transparentCircleAlpha;
    private float holeRadius, transparentCircleRadius, maxAngle = 360f, rotationAngle;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Percent values, center text, rotation, tap highlighting and entry labels are ignored here,
     * and with no touch handling a tap on a slice never reaches the selection listener, unlike
     * MPAndroidChart.
     */
    public void setUsePercentValues(boolean enabled) {
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    public void setDrawCenterText(boolean enabled) {
    }

    public void setRotationEnabled(boolean enabled) {
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
    }

    public void setMaxAngle(float maxAngle) {
        this.maxAngle = maxAngle;
    }

    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    public void setCenterTextOffset(float x, float y) {
    }

    public void setDrawEntryLabels(boolean enabled) {
    }

    public void setEntryLabelColor(int color) {
    }

    public void setEntryLabelTextSize(float size) {
    }

    /**
     * The slices share the chart's sweep (maxAngle from rotationAngle, clockwise from 3 o'clock) in
     * proportion to their values, then the transparent circle and the hole cover the middle. A
     * half chart (sweep up to 180, the upper half) sits at the top of the view.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (getData() == null) return;
        PieDataSet set = getData().getDataSetByIndex(0);
        float total = 0;
        for (int i = 0; i < set.getEntryCount(); i++) total += set.getEntryForIndex(i).getY();
        float radius = Math.min(getWidth() / 2f, maxAngle > 180 ? getHeight() / 2f : getHeight());
        float cx = getWidth() / 2f, cy = maxAngle > 180 ? getHeight() / 2f : radius;
        float angle = rotationAngle;
        for (int i = 0; i < set.getEntryCount() && total > 0; i++) {
            float sweep = maxAngle * set.getEntryForIndex(i).getY() / total;
            paint.setColor(set.getColor(i));
            canvas.drawArc(new RectF(cx - radius, cy - radius, cx + radius, cy + radius), angle, sweep, true, paint);
            angle += sweep;
        }
        if (!drawHole) return;
        paint.setColor(transparentCircleColor);
        paint.setAlpha(transparentCircleAlpha);
        float r = radius * transparentCircleRadius / 100;
        canvas.drawArc(new RectF(cx - r, cy - r, cx + r, cy + r), rotationAngle, maxAngle, true, paint);
        paint.setColor(holeColor);
        r = radius * holeRadius / 100;
        canvas.drawArc(new RectF(cx - r, cy - r, cx + r, cy + r), rotationAngle, maxAngle, true, paint);
    }
}
