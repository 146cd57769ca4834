/*
 * Sends the trimmed search text to the server's course search and lists each match by name.
 * Tapping a match records it as the selected course in CourseViewModel and starts CourseActivity.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.logical.science.R;
import com.tornevo.core.model.CourseModel;

import app.ui.listener.LinkAdapter;
import app.viewmodel.CourseViewModel;
import base.BaseActivity;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import network.ApiClient;
import network.ListCallback;

/**
 * Searches the server's courses by a word of their name or category; a result opens its course.
 */
public class SearchActivity extends BaseActivity {
    public FrameLayout back;
    public EditText searchText;
    public FrameLayout search;
    public RecyclerView freeRecordList;
    public RecyclerView paidRecordList;
    public ImageView noDataImage;
    public TextView noDataText;
    public LinearLayout noDataLayout;
    public RecyclerView courseList;
    public RecyclerView testSeriesList;
    public LinearLayout testSeriesLayout;
    public LinearLayout courseLayout;
    public LinearLayout storeLayout;
    public RecyclerView storeList;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        unbinder = ButterKnife.bind(this);
        // Only the course list gets a layout manager, since it is the only list given an adapter
        // here.
        courseList.setLayoutManager(new LinearLayoutManager(this));
    }

    public void onViewClicked(View view) {
        // The back button closes the screen; any other click runs a search.
        if (view.getId() == R.id.back) {
            finish();
            return;
        }
        // The text is trimmed, so " maths " and "maths" search the same, and each click sends a
        // new request. On failure only the no-data layout is shown; the course section keeps its
        // previous visibility.
        ApiClient.getInstance().getApi().searchCourses(searchText.getText().toString().trim())
                .enqueue(new ListCallback<CourseModel>(courses -> {
                    courseList.setAdapter(new LinkAdapter<>(this, courses, CourseModel::getCourseName, null, this::openCourse));
                    // Empty results hide the course section and show the no-data layout; any
                    // results do the reverse.
                    courseLayout.setVisibility(courses.isEmpty() ? View.GONE : View.VISIBLE);
                    noDataLayout.setVisibility(courses.isEmpty() ? View.VISIBLE : View.GONE);
                }, code -> noDataLayout.setVisibility(View.VISIBLE)));
    }

    private void openCourse(CourseModel course) {
        // The selection goes into this activity's CourseViewModel before CourseActivity starts.
        new ViewModelProvider(this).get(CourseViewModel.class).selectCourse(course);
        startActivity(new Intent(this, CourseActivity.class));
    }

    @Override
    protected void onDestroy() {
        // Releases the ButterKnife bindings before the activity is torn down.
        unbinder.unbind();
        super.onDestroy();
    }
}
