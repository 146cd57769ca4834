/*
 * Chart listener that shows a toast naming the tapped bar's answer kind and its count.
 */
package app.courses;

import android.widget.Toast;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.logical.science.R;

/**
 * A tapped bar tells its kind and count.
 */
public class BarChartValueSelectedListener implements OnChartValueSelectedListener {
    public final TestOverviewFragment fragment;

    public BarChartValueSelectedListener(TestOverviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // The bar's x is rounded to an index into answer_kinds, so a bar at x 1.0 picks the second
        // name.
        String kind = fragment.getResources().getStringArray(R.array.answer_kinds)[Math.round(e.getX())];
        // The count is cut to a whole number: a y of 7.0 shows as "…: 7".
        Toast.makeText(fragment.getContext(), kind + ": " + (int) e.getY(), Toast.LENGTH_SHORT).show();
    }

    /**
     * Clearing the selection shows nothing.
     */
    @Override
    public void onNothingSelected() {
    }
}
