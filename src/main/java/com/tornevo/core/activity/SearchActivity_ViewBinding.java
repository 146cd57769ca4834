/*
 * Binds the search screen's views into SearchActivity fields with ButterKnife and sends taps on
 * the back and search frames to the activity's one onViewClicked handler. The constructor needs a
 * view tree that holds every listed id, since each lookup is required. unbind may be called once,
 * and nulls each field so the closed screen's views can be collected.
 */
package com.tornevo.core.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.logical.science.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Each findRequiredView fails at once when an id is absent, and castView fails when the found
   * view is not of the stated class, so a layout change that drops or retypes one of these views
   * shows up here on creation rather than later as a null field.
   */
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;
    // Reused for the two views that need both a field and a click listener; the rest are found and
    // cast inline.
    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", FrameLayout.class);
    // The debouncing listener drops a tap that arrives while an earlier one is still being
    // handled, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Back and search share this handler, so onViewClicked must tell them apart by the id of
        // v.
        target.onViewClicked(v);
      }
    });
    target.searchText = Utils.castView(Utils.findRequiredView(source, R.id.search_text, "field 'searchText'"), R.id.search_text, "field 'searchText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", FrameLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.freeRecordList = Utils.castView(Utils.findRequiredView(source, R.id.free_record_list, "field 'freeRecordList'"), R.id.free_record_list, "field 'freeRecordList'", RecyclerView.class);
    target.paidRecordList = Utils.castView(Utils.findRequiredView(source, R.id.paid_record_list, "field 'paidRecordList'"), R.id.paid_record_list, "field 'paidRecordList'", RecyclerView.class);
    target.noDataImage = Utils.castView(Utils.findRequiredView(source, R.id.no_data_image, "field 'noDataImage'"), R.id.no_data_image, "field 'noDataImage'", ImageView.class);
    target.noDataText = Utils.castView(Utils.findRequiredView(source, R.id.no_data_text, "field 'noDataText'"), R.id.no_data_text, "field 'noDataText'", TextView.class);
    target.noDataLayout = Utils.castView(Utils.findRequiredView(source, R.id.no_data_layout, "field 'noDataLayout'"), R.id.no_data_layout, "field 'noDataLayout'", LinearLayout.class);
    target.courseList = Utils.castView(Utils.findRequiredView(source, R.id.course_list, "field 'courseList'"), R.id.course_list, "field 'courseList'", RecyclerView.class);
    target.testSeriesList = Utils.castView(Utils.findRequiredView(source, R.id.test_series_list, "field 'testSeriesList'"), R.id.test_series_list, "field 'testSeriesList'", RecyclerView.class);
    target.testSeriesLayout = Utils.castView(Utils.findRequiredView(source, R.id.test_series_layout, "field 'testSeriesLayout'"), R.id.test_series_layout, "field 'testSeriesLayout'", LinearLayout.class);
    target.courseLayout = Utils.castView(Utils.findRequiredView(source, R.id.course_layout, "field 'courseLayout'"), R.id.course_layout, "field 'courseLayout'", LinearLayout.class);
    target.storeLayout = Utils.castView(Utils.findRequiredView(source, R.id.store_layout, "field 'storeLayout'"), R.id.store_layout, "field 'storeLayout'", LinearLayout.class);
    target.storeList = Utils.castView(Utils.findRequiredView(source, R.id.store_list, "field 'storeList'"), R.id.store_list, "field 'storeList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.back = null;
    target.searchText = null;
    target.search = null;
    target.freeRecordList = null;
    target.paidRecordList = null;
    target.noDataImage = null;
    target.noDataText = null;
    target.noDataLayout = null;
    target.courseList = null;
    target.testSeriesList = null;
    target.testSeriesLayout = null;
    target.courseLayout = null;
    target.storeLayout = null;
    target.storeList = null;
  }
}
