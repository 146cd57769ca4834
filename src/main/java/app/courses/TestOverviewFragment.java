/*
 * Shows the result summary of a finished test: score, counts, accuracy, time spent, a half-circle
 * pie of time split by outcome, a bar chart of correct, incorrect and unattempted counts,
 * per-section results, and rank and percentile. The OverviewEntity comes from the constructor and
 * survives recreation as JSON in the saved state. onCreateView ties the fragment to its host
 * TestActivity and to the TestViewModel scoped to that activity. onViewCreated binds the views,
 * fills them from the entity, asks the view model for the rank, which later comes back through
 * showRank, and decides from the selected test title whether the solution button is shown.
 */
package app.courses;

import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.model.OverviewEntity;
import com.tornevo.core.model.RankModel;
import com.tornevo.core.model.TestTitleModel;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.logical.science.R;

import adapters.SectionResultAdapter;
import json.JsonHelper;
import listeners.RankListener;
import logging.AppLogger;
import utils.AppUtils;
import viewmodel.TestViewModel;

import java.util.ArrayList;

public class TestOverviewFragment extends BaseFragment implements RankListener {
    /**
     * Index order is correct, incorrect, unattempted, matching the order in which both charts add
     * their entries, so each entry gets its color by position.
     */
    public static final int[] CHART_COLORS = {
            parseColor("#30e162"),  // correct -- green
            parseColor("#f36459"),  // incorrect -- red
            parseColor("#BDBDBD")   // unattempt -- grey color
    };

    public TestActivity activity;
    public OverviewEntity entity;
    public TextView yourScore, correctCount, incorrectCount, unattemptCount, rank, percentile, accuracy, totalTime, correctTime, incorrectTime, unattemptTime, sectionTitle, statsTitle;
    public PieChart pieChart;
    public BarChart barChart;
    public LinearLayout shareLayout, rankLayout, percentileLayout;
    public Button viewSolution;
    public ImageView appLogo;
    public TextView appName;
    public RecyclerView sectionResultList;
    public SectionResultAdapter adapter;
    public TestViewModel viewModel;
    public CardView timeCard;

    /**
     * Parses a hex string with an optional leading #, takes the red, green and blue bytes from the
     * low 24 bits and returns an opaque color; e.g. "#FF8000" gives 255, 128, 0. Bits above the
     * low 24, such as an alpha byte, are dropped, and a non-hex string throws
     * NumberFormatException.
     */
    public static int parseColor(String colorStr) {
        return Color.rgb((int)(Long.parseLong(colorStr.replace("#", ""), 16) >> 16 & 255),
                (int)(Long.parseLong(colorStr.replace("#", ""), 16) >> 8 & 255),
                (int)(Long.parseLong(colorStr.replace("#", ""), 16) >> 0 & 255));
    }

    /**
     * The system recreates fragments with this constructor. entity then comes back from the saved
     * state in onCreate.
     */
    public TestOverviewFragment(){}
    /**
     * Used when the fragment is created in code; this entity is what onViewCreated renders.
     */
    public TestOverviewFragment(OverviewEntity entity) {
        this.entity = entity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on recreation: the entity saved as JSON under "entity" replaces the null left by
        // the no-argument constructor.
        if (savedInstanceState != null)
            entity = new JsonHelper().fromJson(savedInstanceState.getString("entity"), OverviewEntity.class);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the entity across recreation; onCreate reads the same key back.
        outState.putString("entity", new JsonHelper().toJson(entity));
    }

    /**
     * Splits seconds into hours, minutes and seconds and leaves out only leading zero units; e.g.
     * 3725 gives "1 hr 2 min 5 sec", 3605 gives "1 hr 0 min 5 sec", 65 gives "1 min 5 sec" and 0
     * gives "0 sec".
     */
    public String formatDuration(long seconds) {
        long hours = seconds / 3600;
        seconds %= 3600;
        long minutes = seconds / 60;
        seconds %= 60;

        if (hours > 0) {
            return hours + " hr " + minutes + " min " + seconds + " sec";
        } else if (minutes > 0) {
            return minutes + " min " + seconds + " sec";
        } else {
            return seconds + " sec";
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View parentView = inflater.inflate(R.layout.fragment_test_over_view, container, false);
        // The host must be a TestActivity or this cast throws ClassCastException; scoping the view
        // model to it shares one TestViewModel with anything else that asks the same activity for
        // it.
        activity = (TestActivity) getActivity();
        viewModel = new ViewModelProvider(activity).get(TestViewModel.class);
        return parentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        yourScore = view.findViewById(R.id.your_score);
        correctCount = view.findViewById(R.id.correct_count);
        incorrectCount = view.findViewById(R.id.incorrect_count);
        unattemptCount = view.findViewById(R.id.un_attempt_count);
        accuracy = view.findViewById(R.id.accuracy);
        pieChart = view.findViewById(R.id.chart1);
        totalTime = view.findViewById(R.id.total_time);
        correctTime = view.findViewById(R.id.correct_time);
        incorrectTime = view.findViewById(R.id.incorrect_time);
        unattemptTime = view.findViewById(R.id.unattempt_time);
        barChart = view.findViewById(R.id.bar_chart);
        sectionResultList = view.findViewById(R.id.section_result_list);
        timeCard = view.findViewById(R.id.time_card);
        shareLayout = view.findViewById(R.id.share_layout);
        sectionTitle = view.findViewById(R.id.section_title);
        rankLayout = view.findViewById(R.id.rank_layout);
        percentileLayout = view.findViewById(R.id.percentile_layout);
        viewSolution = view.findViewById(R.id.view_solution);
        appLogo = view.findViewById(R.id.app_logo);
        appName = view.findViewById(R.id.app_name);
        statsTitle = view.findViewById(R.id.stats_title);
        rank = view.findViewById(R.id.rank);
        percentile = view.findViewById(R.id.percentile);

        // The host is notified once the views are bound, whether or not an entity is present.
        activity.onOverviewReady();

        if (!AppUtils.isNull(entity)) {
            AppLogger.log(entity.toString());
            // Accuracy counts only attempted questions, correct * 100 / (correct + incorrect);
            // e.g. 6 correct and 2 incorrect give 75.0. With no correct answers it is 0, which
            // also avoids dividing by zero when nothing was attempted, and the result goes through
            // AppUtils.roundOff.
            double acc = AppUtils.roundOff(entity.correct > 0 ? entity.correct * 100.0 / (entity.correct + entity.incorrect) : 0.0);
            yourScore.setText(entity.score + "/" + entity.total);
            correctCount.setText("" + entity.correct);
            incorrectCount.setText("" + entity.incorrect);
            unattemptCount.setText("" + entity.unattempted);

            accuracy.setText(acc + "%");

            // Set the formatted time
            totalTime.setText(formatDuration(entity.totalTimeConsumed));
            correctTime.setText(formatDuration(entity.correctAnswerTimeConsumed));
            incorrectTime.setText(formatDuration(entity.wrongAnswerTimeConsumed));
            unattemptTime.setText(formatDuration(entity.unAttemptedAnswerTimeConsumed));

            // Logo and name are hidden on this screen, and the stats title gets width 0 with
            // weight 3 so its parent sizes it by weight; LinearLayout.LayoutParams assumes that
            // parent is a LinearLayout.
            appLogo.setVisibility(View.GONE);
            appName.setVisibility(View.GONE);

            LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(0,
                            LinearLayout.LayoutParams.WRAP_CONTENT, 3f);
            statsTitle.setLayoutParams(params);

            // The section title and list are used only when the entity has section results;
            // otherwise the list gets no adapter.
            if (AppUtils.isNullOrEmpty(entity.sectionOverviewEntityArrayList)) {
                sectionTitle.setVisibility(View.GONE);
            } else {
                sectionTitle.setVisibility(View.VISIBLE);

                adapter = new SectionResultAdapter(entity.sectionOverviewEntityArrayList);

                sectionResultList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                sectionResultList.setAdapter(adapter);

                adapter.notifyDataSetChanged();
            }

            // ---------------------------------------
            // ---- setup `time section` ----
            if (entity.totalTimeConsumed > 0) {
                timeCard.setVisibility(View.VISIBLE);
                pieChart.setBackgroundColor(Color.WHITE);
                DisplayMetrics displayMetrics = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                // The chart's bottom margin becomes minus 65% of the screen height, e.g. -1300 px
                // on a 2000 px screen, used together with the half-circle drawing configured
                // below.
                int height = (int) (displayMetrics.heightPixels * 0.65);
                RelativeLayout.LayoutParams mChartParams = (RelativeLayout.LayoutParams) pieChart.getLayoutParams();
                mChartParams.setMargins(0, 0, 0, -height);
                pieChart.setLayoutParams(mChartParams);

                pieChart.setUsePercentValues(false);
                pieChart.getDescription().setEnabled(false);
                pieChart.setDrawHoleEnabled(true);
                pieChart.setHoleColor(Color.WHITE);
                pieChart.setTransparentCircleColor(Color.WHITE);
                pieChart.setTransparentCircleAlpha(110);
                pieChart.setHoleRadius(58f);
                pieChart.setTransparentCircleRadius(61f);
                pieChart.setDrawCenterText(true);
                pieChart.setRotationEnabled(false);
                pieChart.setHighlightPerTapEnabled(true);
                // With a maximum angle of 180 and rotation 180, the slices start at the left and
                // sweep over the top, giving an upper half-circle.
                pieChart.setMaxAngle(180f); // HALF CHART
                pieChart.setRotationAngle(180f);

                pieChart.setCenterTextOffset(0.f, -20.f);
                pieChart.setDrawEntryLabels(false);

                ArrayList<PieEntry> entries = new ArrayList<>();

                float correct = 0.0f;
                float incorrect = 0.0f;
                float unattempted = 0.0f;

                // Each slice is its share of the total time, also when no time was spent on
                // correct answers.
                if (entity.totalTimeConsumed != 0) {
                    // Each time becomes its share of the total, e.g. 30 of 120 seconds gives 25;
                    // the three shares are the slice sizes.
                    correct = entity.correctAnswerTimeConsumed * 100 / entity.totalTimeConsumed;
                    incorrect = entity.wrongAnswerTimeConsumed * 100 / entity.totalTimeConsumed;
                    unattempted = entity.unAttemptedAnswerTimeConsumed * 100 / entity.totalTimeConsumed;
                }

                // Entries are added in CHART_COLORS order so each slice takes its color by
                // position.
                entries.add(new PieEntry(correct, "Correct"));
                entries.add(new PieEntry(incorrect, "Incorrect"));
                entries.add(new PieEntry(unattempted, "Unattempted"));

                PieDataSet dataSet = new PieDataSet(entries, "");

                dataSet.setSliceSpace(3f);
                dataSet.setSelectionShift(5f);
                dataSet.setColors(CHART_COLORS);

                PieData data = new PieData(dataSet);
                // Values pass through PieChartValueFormatter but are not drawn, since drawing is
                // off and their text size is zero; the legend set up below names the slices.
                data.setValueFormatter(new PieChartValueFormatter());
                data.setValueTextSize(0.f);
                data.setValueTextColor(Color.WHITE);
                data.setDrawValues(false);

                pieChart.setData(data);
                pieChart.invalidate();

                pieChart.animateY(1400, Easing.EaseInOutQuad);

                Legend l = pieChart.getLegend();
                l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
                l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
                l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
                l.setDrawInside(false);
                l.setXEntrySpace(7f);
                l.setYEntrySpace(0f);
                l.setYOffset(0.0f);

                pieChart.setEntryLabelColor(Color.WHITE);    // Set Entry Color
                pieChart.setEntryLabelTextSize(12f);         // Set Label size
            } else {
                timeCard.setVisibility(View.GONE);
            }
            // ---- setup `time section` end ----

            if (entity.correct + entity.incorrect + entity.unattempted > 0) {
                barChart.setOnChartValueSelectedListener(new BarChartValueSelectedListener(this));
                barChart.setDrawBarShadow(false);
                barChart.setDrawValueAboveBar(true);
                barChart.getDescription().setEnabled(false);

                barChart.getAxisLeft().setDrawGridLines(false);
                barChart.getAxisRight().setDrawGridLines(false);
                barChart.getAxisLeft().setEnabled(false);
                barChart.getAxisRight().setEnabled(false);
                barChart.getLegend().setEnabled(false);

                barChart.setMaxVisibleValueCount(60);
                barChart.setPinchZoom(false);
                barChart.setDrawGridBackground(false);

                barChart.animateY(2000, Easing.Linear);

                XAxis xAxis = barChart.getXAxis();
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                xAxis.setDrawGridLines(false);
                // Granularity 1 keeps labels on whole x positions, which are the three bar
                // positions 0, 1 and 2 given below.
                xAxis.setGranularity(1f);
                xAxis.setLabelCount(7);
                xAxis.setValueFormatter(new BarXAxisValueFormatter(this));

                YAxis leftAxis = barChart.getAxisLeft();
                leftAxis.setLabelCount(8, false);
                leftAxis.setValueFormatter(new BarDataValueFormatter());
                leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
                leftAxis.setSpaceTop(15f);
                // The left axis is hidden but still sets the value range, so a minimum of zero
                // keeps every bar rising from the zero line.
                leftAxis.setAxisMinimum(0.f);

                ArrayList<BarEntry> yValues = new ArrayList<>();
                // x positions 0, 1 and 2 are correct, incorrect and unattempted, in CHART_COLORS
                // order.
                yValues.add(new BarEntry(0.0f, entity.correct));
                yValues.add(new BarEntry(1.0f, entity.incorrect));
                yValues.add(new BarEntry(2.0f, entity.unattempted));

                // If the chart already holds a data set its values are replaced and both data and
                // chart are told to recompute; otherwise a new styled set is built.
                if (barChart.getData() != null && barChart.getData().getDataSetCount() > 0) {
                    BarDataSet set1 = barChart.getData().getDataSetByIndex(0);
                    set1.setValues(yValues);
                    barChart.getData().notifyDataChanged();
                    barChart.notifyDataSetChanged();
                } else {
                    BarDataSet set1 = new BarDataSet(yValues, "");
                    set1.setColors(CHART_COLORS);
                    set1.setDrawIcons(false);

                    ArrayList<BarDataSet> dataSets = new ArrayList<>();
                    dataSets.add(set1);

                    BarData data = new BarData(dataSets);
                    data.setValueTextSize(10F);
                    data.setBarWidth(0.9f);
                    data.setValueFormatter(new BarDataValueFormatter());

                    barChart.setData(data);
                }
                barChart.setVisibility(View.VISIBLE);
            } else {
                barChart.setVisibility(View.GONE);
            }

            // Share and view-solution clicks use the same listener class, told apart by the second
            // argument.
            shareLayout.setOnClickListener(new OverviewClickListener(this, 1));
            try {
                // The rank is requested with the score whether or not it will be shown, and the
                // answer arrives through showRank; any exception here, such as from a null
                // selected test title, hides both rank rows.
                TestTitleModel model = viewModel.getSelectedTestTitle();
                viewModel.fetchRank(this, entity.score);
                // Rank and percentile rows are shown only when the show-rank flag is exactly "1";
                // null or any other value hides them.
                if (model.getShowRank() != null && model.getShowRank().equals("1")) {
                    rankLayout.setVisibility(View.VISIBLE);
                    percentileLayout.setVisibility(View.VISIBLE);
                } else {
                    rankLayout.setVisibility(View.GONE);
                    percentileLayout.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
                rankLayout.setVisibility(View.GONE);
                percentileLayout.setVisibility(View.GONE);
            }
        }

        // Runs even without an entity: the solution button is shown only when the video flag is
        // "1" and the video link is non-empty.
        TestTitleModel model = viewModel.getSelectedTestTitle();
        if ("1".equals(model.getShowSolutionsVideo()) && !AppUtils.isStringEmpty(model.getTestSolutionsVideo())) {
            viewSolution.setVisibility(View.VISIBLE);
        } else {
            viewSolution.setVisibility(View.GONE);
        }

        viewSolution.setOnClickListener(new OverviewClickListener(this, 0));
    }

    /**
     * Called back with the fetched rank; the rank text is set before parsing, so it shows even if
     * parsing fails. Percentile is the share of the total ranked after this one, (total - rank) /
     * total * 100; e.g. rank 5 of 200 gives "97.50 %". If either value does not parse as a number,
     * percentile stays 0; float division does not throw, so a total of 0 gives a non-finite value
     * instead.
     */
    public void showRank(RankModel rankModel) {
        float perc = 0.0f;
        rank.setText(rankModel.getRank() + " / " + rankModel.getTotal());

        try {
            float rnk = Float.parseFloat(String.valueOf(rankModel.getRank()));
            float total = Float.parseFloat(String.valueOf(rankModel.getTotal()));
            perc = ((total - rnk) / total) * 100.f;
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        percentile.setText(String.format("%.2f ", perc) + "%");
    }
}
