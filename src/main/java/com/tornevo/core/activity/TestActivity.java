/*
 * Lists the user's test attempts in a view added to R.id.content by hand and opens an attempt's
 * result as a TestOverviewFragment over it. After loading, it checks whether the latest attempt's
 * test has run out of attempts and, if so, offers that result in a dialog. A back-stack listener
 * keeps the list hidden whenever a result is on the stack.
 */
package com.tornevo.core.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.logical.science.R;
import com.tornevo.core.model.TestAttemptModel;

import java.util.List;

import app.courses.TestOverviewFragment;
import app.ui.binding.MaxTestAttemptDialogBinding;
import app.ui.binding.RvPreviousBinding;
import app.ui.listener.LinkAdapter;
import base.BaseActivity;
import network.ApiClient;
import network.ListCallback;
import viewmodel.TestViewModel;

/**
 * The user's test attempts; one opens its result (TestOverviewFragment). When the test's attempts
 * are used up, a dialog offers the latest result.
 */
public class TestActivity extends BaseActivity {
    public TestViewModel viewModel;
    public RvPreviousBinding previous;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course);
        // Holds the test of the attempt last opened, in selectedTestTitle, which openResult sets.
        viewModel = new ViewModelProvider(this).get(TestViewModel.class);
        // The attempts list is a plain view, not a fragment, so a fragment replace in R.id.content
        // does not remove it; hence the visibility listener below.
        previous = RvPreviousBinding.inflate(getLayoutInflater());
        ((android.view.ViewGroup) findViewById(R.id.content)).addView(previous.getRoot());
        previous.rvPrevious.setLayoutManager(new LinearLayoutManager(this));
        // While a result shows (it is on the back stack) the list under it is hidden, also when the
        // activity is made again over a result.
        FragmentManager.OnBackStackChangedListener hideList = () -> previous.getRoot().setVisibility(
                getSupportFragmentManager().getBackStackEntryCount() > 0 ? View.GONE : View.VISIBLE);
        getSupportFragmentManager().addOnBackStackChangedListener(hideList);
        // Run once now, because the listener fires only on later back-stack changes.
        hideList.onBackStackChanged();
        // A failed request reaches showAttempts with null, which shows the no-data layout just as
        // an empty list does.
        ApiClient.getInstance().getApi().getTestAttempts().enqueue(new ListCallback<TestAttemptModel>(this::showAttempts,
                code -> showAttempts(null)));
    }

    private void showAttempts(List<TestAttemptModel> attempts) {
        // The progress bar goes away in every case, with data or without.
        previous.progressBar.setVisibility(View.GONE);
        boolean none = attempts == null || attempts.isEmpty();
        previous.noDataLayout.setVisibility(none ? View.VISIBLE : View.GONE);
        if (none) return;
        // Each row reads title, date and score/total separated by two spaces; e.g. a score of 7
        // out of 10 ends the row with "7/10".
        previous.rvPrevious.setAdapter(new LinkAdapter<>(this, attempts,
                attempt -> attempt.getTest().getTitle() + "  " + attempt.getDate() + "  " + attempt.getResult().score + "/" + attempt.getResult().total,
                null, this::openResult));
        // The last attempt in the received list is taken as the latest.
        TestAttemptModel latest = attempts.get(attempts.size() - 1);
        int used = 0;
        // Counts attempts on the latest attempt's test by id; e.g. three attempts with two on that
        // test give used = 2.
        for (TestAttemptModel attempt : attempts) if (attempt.getTest().getId().equals(latest.getTest().getId())) used++;
        // With maxAttempts 2, used 2 reaches the limit and the dialog shows; this check runs on
        // every load.
        if (used >= latest.getTest().getMaxAttempts()) {
            Dialog dialog = new Dialog(this);
            MaxTestAttemptDialogBinding binding = MaxTestAttemptDialogBinding.inflate(getLayoutInflater());
            dialog.setContentView(binding.rootView);
            binding.viewResult.setOnClickListener(v -> {
                dialog.dismiss();
                // Dismisses first, then opens the same result a row tap would.
                openResult(latest);
            });
            dialog.show();
        }
    }

    private void openResult(TestAttemptModel attempt) {
        // Records the attempt's test in the view model before the result fragment is created.
        viewModel.selectedTestTitle = attempt.getTest();
        // Goes on the back stack so back returns to the list, whose visibility the listener then
        // restores.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content, new TestOverviewFragment(attempt.getResult()))
                .addToBackStack(null)
                .commit();
    }

    /** The result's views are bound: the title names the result. */
    public void onOverviewReady() {
        setTitle(R.string.test_result);
    }
}
