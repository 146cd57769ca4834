package app.courses;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * The bars' values, in whole numbers.
 */
public class BarDataValueFormatter extends ValueFormatter {
    public final TestOverviewFragment fragment;

    public BarDataValueFormatter(TestOverviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public String getFormattedValue(float value) {
        return String.valueOf((int) value);
    }
}
