package app.courses;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * The count axis, in whole numbers.
 */
public class BarYAxisValueFormatter extends ValueFormatter {
    public final TestOverviewFragment fragment;

    public BarYAxisValueFormatter(TestOverviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public String getFormattedValue(float value) {
        return String.valueOf((int) value);
    }
}
