/*
 * Formats the time chart's values as whole percentages by rounding half up, so 33.5 becomes "34%"
 * and 33.4 becomes "33%".
 */
package app.courses;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * The time chart's values, as whole percentages.
 */
public class PieChartValueFormatter extends ValueFormatter {
    @Override
    public String getFormattedValue(float value) {
        return Math.round(value) + "%";
    }
}
