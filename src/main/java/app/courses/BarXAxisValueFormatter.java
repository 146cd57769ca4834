/*
 * Labels the chart's x axis with the names in answer_kinds.
 */
package app.courses;

import com.github.mikephil.charting.formatter.ValueFormatter;

import com.logical.science.R;

/**
 * The bars' labels: correct, incorrect, unattempted.
 */
public class BarXAxisValueFormatter extends ValueFormatter {
    public final TestOverviewFragment fragment;

    public BarXAxisValueFormatter(TestOverviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public String getFormattedValue(float value) {
        // The rounded value is clamped to 0-2, so -0.4 gives the first name and 2.6, which rounds
        // to 3, still gives the third.
        return fragment.getResources().getStringArray(R.array.answer_kinds)[Math.max(0, Math.min(2, Math.round(value)))];
    }
}
