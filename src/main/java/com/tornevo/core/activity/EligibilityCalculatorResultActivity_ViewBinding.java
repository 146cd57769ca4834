/*
 * Binds the two views an eligibility result screen needs, a no-data layout and the result list,
 * into the activity's fields with ButterKnife, and unbind sets them back to null so the activity
 * stops holding those views.
 */
package com.tornevo.core.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.logical.science.R;

import butterknife.internal.Utils;

public class EligibilityCalculatorResultActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null afterwards marks the binding as spent.
   */
  private EligibilityCalculatorResultActivity target;

  public EligibilityCalculatorResultActivity_ViewBinding(EligibilityCalculatorResultActivity target,
      View source) {
    this.target = target;
    target.noDataLayout = Utils.castView(Utils.findRequiredView(source, R.id.no_data_layout, "field 'noDataLayout'"), R.id.no_data_layout, "field 'noDataLayout'", LinearLayout.class);
    target.eligibilityListRecycler = Utils.castView(Utils.findRequiredView(source, R.id.eligibilityListRecycler, "field 'eligibilityListRecycler'"), R.id.eligibilityListRecycler, "field 'eligibilityListRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EligibilityCalculatorResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.noDataLayout = null;
    target.eligibilityListRecycler = null;
  }
}
