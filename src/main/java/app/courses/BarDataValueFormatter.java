/*
 * Chart formatter that prints values as whole numbers.
 */
package app.courses;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * The bars' values and the count axis, in whole numbers.
 */
public class BarDataValueFormatter extends ValueFormatter {
    @Override
    public String getFormattedValue(float value) {
        // The cast drops the fraction toward zero, so 4.9 shows as "4".
        return String.valueOf((int) value);
    }
}
