/*
 * Binds its views with ButterKnife, requests the eligibility list and shows each result's exam in
 * a LinkAdapter list. The no-data layout shows when the list is empty or the request fails.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.logical.science.R;
import com.tornevo.core.model.EligibilityModel;

import app.ui.listener.LinkAdapter;
import base.BaseActivity;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import network.ApiClient;
import network.ListCallback;

/**
 * The exams the user is eligible for, as the server works them out, or the no-data layout.
 */
public class EligibilityCalculatorResultActivity extends BaseActivity {
    public LinearLayout noDataLayout;
    public RecyclerView eligibilityListRecycler;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eligibility_result);
        // The Unbinder is kept so onDestroy can release the bindings.
        unbinder = ButterKnife.bind(this);
        // The layout manager is set before the adapter arrives, since a RecyclerView lays out
        // nothing without one.
        eligibilityListRecycler.setLayoutManager(new LinearLayoutManager(this));
        ApiClient.getInstance().getApi().getEligibility().enqueue(new ListCallback<EligibilityModel>(results -> {
            eligibilityListRecycler.setAdapter(new LinkAdapter<>(this, results, EligibilityModel::getExam, null, null));
            // Set on every reply: an empty list shows the no-data layout, a non-empty one hides
            // it.
            noDataLayout.setVisibility(results.isEmpty() ? View.VISIBLE : View.GONE);
        }, code -> noDataLayout.setVisibility(View.VISIBLE)));
    }

    @Override
    protected void onDestroy() {
        // Unbinds before super.onDestroy, dropping the view references held in the fields.
        unbinder.unbind();
        super.onDestroy();
    }
}
